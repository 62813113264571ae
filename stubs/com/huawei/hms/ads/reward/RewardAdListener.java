// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.reward;

public interface RewardAdListener {
    void onRewardAdLoaded();
    void onRewardAdFailedToLoad(int a0);
    void onRewarded(com.huawei.hms.ads.reward.Reward a0);
    void onRewardAdOpened();
    void onRewardAdStarted();
    void onRewardAdCompleted();
    void onRewardAdClosed();
    void onRewardAdLeftApp();
    void callLoadSuccess();
    void callLoadFail(int a0, java.lang.String a1);
    void callRewardVideoRewardVerify(com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem a0);
    void callRewardVideoAdShow();
    void callRewardVideoComplete();
    void callRewardVideoAdClosed();
}
