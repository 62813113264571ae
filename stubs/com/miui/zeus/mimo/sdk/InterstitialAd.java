// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.miui.zeus.mimo.sdk;

public class InterstitialAd {
    public InterstitialAd() {}
    public void loadAd(java.lang.String a0, java.lang.Object a1) {  }
    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();
        void onAdLoadFailed(int a0, java.lang.String a1);
        void onAdLoadSuccess();
    }
    public interface InterstitialAdInteractionListener {
        void onAdClick();
        void onAdClosed();
        void onAdShow();
        void onRenderFail(int a0, java.lang.String a1);
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoEnd();
    }
}
