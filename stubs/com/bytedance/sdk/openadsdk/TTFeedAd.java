// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public interface TTFeedAd extends TTNativeAd {
    MediationNativeManager getMediationManager();

    void render();

    CustomizeVideo getCustomVideo();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    int getInteractionType();

    String getSource();

    String getButtonText();

    String getDescription();

    TTImage getIcon();

    List<TTImage> getImageList();

    Bitmap getAdLogo();

    int getImageMode();

    String getTitle();

    View getAdView();

    void destroy();

    void setDownloadListener(TTAppDownloadListener listener);

    class CustomizeVideo {
        /**
         * Null here and the reports do nothing, whereas a real video ad gives its URL and records
         * playback.
         */
        public String getVideoUrl() {
            return null;
        }

        public void reportVideoStart() {
        }

        public void reportVideoFinish() {
        }

        public void reportVideoError(int position, int code, int extra) {
        }
    }
}
