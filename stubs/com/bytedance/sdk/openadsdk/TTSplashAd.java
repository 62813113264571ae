// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTSplashAd {
    public TTSplashAd() {}
    public void setSplashInteractionListener(java.lang.Object a0) {  }
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager getMediationManager() { return null; }
    public android.view.View getSplashView() { return null; }
    public interface AdInteractionListener {
        void onAdClicked(android.view.View a0, int a1);
        void onAdShow(android.view.View a0, int a1);
        void onAdSkip();
        void onAdTimeOver();
    }
}
