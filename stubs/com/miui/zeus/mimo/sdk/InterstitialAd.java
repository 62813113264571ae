// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.miui.zeus.mimo.sdk;
import android.app.Activity;

import standin.AdPlaceholder;

public class InterstitialAd {
    /**
     * Never calls onAdLoadFailed, unlike MiMo, which reports it when no ad is served.
     */
    public void loadAd(String tagId, InterstitialAdLoadListener listener) {
        AdPlaceholder.post(() -> {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        });
    }

    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int errorCode, String errorMsg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }

    /** Covers the activity with the closable "Ad" view: shown, its close mark reports onAdClosed. */
    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        AdPlaceholder.overlay(activity, listener::onAdClick, listener::onAdClosed);
        AdPlaceholder.post(listener::onAdShow);
    }

    public void destroy() {
    }
}
