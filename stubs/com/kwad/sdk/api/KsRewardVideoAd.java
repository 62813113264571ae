// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.app.Activity;
import standin.AdPlaceholder;

public class KsRewardVideoAd {
    RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public int getECPM() {
        // Always 0 here, while the SDK reports the ad's eCPM.
        return 0;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    /** Covers the activity with the closable "Ad" view: play start and reward, then its close mark ends the page. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.overlay(activity, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
        // The reward is verified at once, with no viewing time, and onRewardStepVerify and
        // onExtraRewardVerify never fire.
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
        });
    }
}
