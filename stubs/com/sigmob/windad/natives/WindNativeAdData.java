// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

/** A self-rendered placeholder ad titled "Ad": bound views report clicks, the dislike view the dislike, binding the exposure; the media view shows the "Ad" view. */
public class WindNativeAdData {
    private DislikeInteractionCallback dislikeCallback;

    WindNativeAdData() {
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void bindViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                       NativeADEventListener listener) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        if (creativeViews != null) {
            all.addAll(creativeViews);
        }
        for (View v : all) {
            v.setOnClickListener(x -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(x -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "close", true);
                }
            });
        }
        if (listener != null) {
            AdPlaceholder.post(listener::onAdExposed);
        }
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        if (imageViews == null || defaultImageRes == 0) {
            return;
        }
        for (ImageView v : imageViews) {
            v.setImageResource(defaultImageRes);
        }
    }

    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        mediaLayout.addView(AdPlaceholder.view(mediaLayout.getContext(), null), new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) {
            AdPlaceholder.post(() -> {
                listener.onVideoLoad();
                listener.onVideoStart();
            });
        }
    }

    public Bitmap getAdLogo() {
        return null;
    }

    /** 2: a single large image. */
    public int getAdPatternType() {
        return 2;
    }

    public String getCTAText() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getTitle() {
        return "Ad";
    }

    public void destroy() {
        dislikeCallback = null;
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
