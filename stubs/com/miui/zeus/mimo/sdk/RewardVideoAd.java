// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.miui.zeus.mimo.sdk;

public class RewardVideoAd {
    public RewardVideoAd() {}
    public void loadAd(java.lang.String a0, java.lang.Object a1) {  }
    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();
        void onAdLoadFailed(int a0, java.lang.String a1);
        void onAdLoadSuccess();
    }
    public interface RewardVideoInteractionListener {
        void onAdPresent();
        void onPicAdEnd();
        void onReward();
        void onVideoSkip();
        void onVideoPause();
        void onVideoStart();
        void onVideoComplete();
        void onAdClick();
        void onAdDismissed();
        void onAdFailed(java.lang.String a0);
    }
}
