// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad;

public class Splash {
    public Splash() {}
    public static class WindSplashAD {
        public WindSplashAD() {}
        public WindSplashAD(com.sigmob.windad.Splash.WindSplashAdRequest a0, java.lang.Object a1) {}
        public void show(android.view.ViewGroup a0) {  }
        public void loadAd() {  }
    }
    public interface WindSplashADListener {
        void onSplashAdLoadSuccess(java.lang.String a0);
        void onSplashAdLoadFail(com.sigmob.windad.WindAdError a0, java.lang.String a1);
        void onSplashAdShow(java.lang.String a0);
        void onSplashAdClick(java.lang.String a0);
        void onSplashAdClose(java.lang.String a0);
        void onSplashAdShowError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
        void onSplashAdSkip(java.lang.String a0);
    }
    public static class WindSplashAdRequest {
        public WindSplashAdRequest() {}
        public WindSplashAdRequest(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
        public void setDisableAutoHideAd(boolean a0) {  }
        public void setFetchDelay(int a0) {  }
    }
}
