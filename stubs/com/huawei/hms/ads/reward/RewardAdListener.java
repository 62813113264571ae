// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.reward;

/** Reward ad events; each does nothing unless the app overrides it. */
public class RewardAdListener {
    public void onRewardAdLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardAdOpened() {
    }

    public void onRewardAdStarted() {
    }

    public void onRewardAdCompleted() {
    }

    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }

    /**
     * RewardAd here never calls this or onRewardAdFailedToLoad.
     */
    public void onRewardAdLeftApp() {
    }
}
