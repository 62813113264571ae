// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.interstitial;

public class WindInterstitialAd {
    public WindInterstitialAd() {}
    public WindInterstitialAd(com.sigmob.windad.interstitial.WindInterstitialAdRequest a0) {}
    public void destroy() {  }
    public boolean isReady() { return false; }
    public void show(java.lang.Object a0) {  }
    public void setWindInterstitialAdListener(java.lang.Object a0) {  }
    public void loadAd() {  }
}
