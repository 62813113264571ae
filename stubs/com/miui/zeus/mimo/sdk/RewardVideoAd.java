// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.miui.zeus.mimo.sdk;
import android.app.Activity;

import standin.AdPlaceholder;

public class RewardVideoAd {
    /**
     * Never calls onAdLoadFailed, unlike MiMo, which reports it when no ad is served.
     */
    public void loadAd(String tagId, RewardVideoLoadListener listener) {
        AdPlaceholder.post(() -> {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        });
    }

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }

    /** Covers the activity with the closable "Ad" view: presented, played and rewarded, its close mark reports onAdDismissed. */
    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        AdPlaceholder.overlay(activity, listener::onAdClick, listener::onAdDismissed);
        AdPlaceholder.post(() -> {
            listener.onAdPresent();
            listener.onVideoStart();
            listener.onVideoComplete();
            listener.onReward();
        });
    }

    public void destroy() {
    }
}
