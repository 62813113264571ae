// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
    public RewardVideoAd() {}
    public RewardVideoAd(android.content.Context a0, java.lang.String a1, java.lang.Object a2, boolean a3) {}
    public RewardVideoAd(android.content.Context a0, java.lang.String a1, com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener a2, boolean a3) {}
    public java.lang.String getECPMLevel() { return null; }
    public void load() {  }
    public boolean isReady() { return false; }
    public void show() {  }
    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClose(float a0);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onAdLoaded();
        void onRewardVerify(boolean a0);
        void playCompletion();
        void onAdClick();
        void onAdSkip(float a0);
        void onAdFailed(java.lang.String a0);
    }
}
