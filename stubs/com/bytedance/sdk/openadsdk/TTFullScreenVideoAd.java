// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    public TTFullScreenVideoAd() {}
    public void setFullScreenVideoAdInteractionListener(java.lang.Object a0) {  }
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager getMediationManager() { return null; }
    public void showFullScreenVideoAd(android.app.Activity a0, java.lang.Object a1, java.lang.Object a2) {  }
    public void showFullScreenVideoAd(android.app.Activity a0, com.bytedance.sdk.openadsdk.TTAdConstant.RitScenes a1, java.lang.Object a2) {  }
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
