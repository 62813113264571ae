// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

/** A self-rendered feed ad titled "Ad": registered views report clicks, registering reports the show. */
class PlaceholderFeedAd implements TTFeedAd {
    private final Context context;

    PlaceholderFeedAd(Context context) {
        this.context = context;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, AdInteractionListener listener, GMViewBinder viewBinder) {
        // The download views and view binder are dropped here, while the real ad binds through
        // them.
        registerViewForInteraction(container, clickViews, creativeViews, listener);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> listener.onAdClicked(x, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
            }
        }
        // Posted straight after registration, without waiting for the ad to be seen on screen as
        // the real SDK does.
        AdPlaceholder.post(() -> listener.onAdShow(this));
    }

    @Override
    public void render() {
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        return null;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    /**
     * Source, button text and description are empty and icon and logo null, whereas a real feed ad
     * fills them from the served creative.
     */
    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return null;
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getImageMode() {
        return 3;
    }

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
