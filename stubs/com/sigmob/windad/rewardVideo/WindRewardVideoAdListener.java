// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.rewardVideo;

public interface WindRewardVideoAdListener {
    void onRewardAdPreLoadSuccess(java.lang.String a0);
    void onRewardAdPreLoadFail(java.lang.String a0);
    void onRewardAdLoadSuccess(java.lang.String a0);
    void onRewardAdLoadError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
    void onRewardAdPlayStart(java.lang.String a0);
    void onRewardAdPlayEnd(java.lang.String a0);
    void onRewardAdClicked(java.lang.String a0);
    void onRewardAdClosed(java.lang.String a0);
    void onRewardAdRewarded(com.sigmob.windad.rewardVideo.WindRewardInfo a0, java.lang.String a1);
    void onRewardAdPlayError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
}
