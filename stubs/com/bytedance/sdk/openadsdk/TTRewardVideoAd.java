// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    public TTRewardVideoAd() {}
    public void setRewardAdInteractionListener(java.lang.Object a0) {  }
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager getMediationManager() { return null; }
    public void setShowDownLoadBar(boolean a0) {  }
    public void showRewardVideoAd(android.app.Activity a0) {  }
    public void showRewardVideoAd(androidx.appcompat.app.AppCompatActivity a0) {  }
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean a0, int a1, java.lang.String a2, int a3, java.lang.String a4);
        void onRewardArrived(boolean a0, int a1, android.os.Bundle a2);
        void onSkippedVideo();
    }
}
