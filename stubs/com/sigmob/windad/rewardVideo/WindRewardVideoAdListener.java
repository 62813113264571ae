// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.rewardVideo;

public interface WindRewardVideoAdListener {
    void onRewardAdPreLoadSuccess(String a0);
    void onRewardAdPreLoadFail(String a0);
    void onRewardAdLoadSuccess(String a0);
    void onRewardAdLoadError(com.sigmob.windad.WindAdError a0, String a1);
    void onRewardAdPlayStart(String a0);
    void onRewardAdPlayEnd(String a0);
    void onRewardAdClicked(String a0);
    void onRewardAdClosed(String a0);
    void onRewardAdRewarded(WindRewardInfo a0, String a1);
    void onRewardAdPlayError(com.sigmob.windad.WindAdError a0, String a1);
}
