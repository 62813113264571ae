// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.ArrayList;
import java.util.List;

/** A placeholder native ad titled "Ad" with one large image (its media content); events go to the loader's AdListener. */
public class NativeAd {
    final AdListener adListener;
    private DislikeAdListener dislikeListener;

    NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /** 2: a large image. */
    public int getCreativeType() {
        return 2;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getCallToAction() {
        // The stub has no call-to-action or source text, so both of these return null.
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public List<Image> getImages() {
        return new ArrayList<>();
    }

    public VideoOperator getVideoOperator() {
        return new VideoOperator();
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
        this.dislikeListener = listener;
    }

    public void destroy() {
        dislikeListener = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
