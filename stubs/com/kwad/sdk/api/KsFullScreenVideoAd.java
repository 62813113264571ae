// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.app.Activity;
import standin.AdPlaceholder;

public class KsFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public int getECPM() {
        // Always 0 here, while the SDK reports the ad's eCPM.
        return 0;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    /** Covers the activity with the closable "Ad" view: play start, then its close mark ends the page. */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        // The config is ignored, and onSkippedVideo and onVideoPlayError are never called here.
        AdPlaceholder.overlay(activity, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
            }
        });
    }
}
