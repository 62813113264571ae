// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.interstitial;

public class UnifiedVivoInterstitialAd {
    public UnifiedVivoInterstitialAd() {}
    public UnifiedVivoInterstitialAd(android.app.Activity a0, java.lang.Object a1, java.lang.Object a2) {}
    public UnifiedVivoInterstitialAd(android.app.Activity a0, com.vivo.mobilead.unified.base.AdParams a1, java.lang.Object a2) {}
    public void showVideoAd(android.app.Activity a0) {  }
    public void showAd() {  }
    public int getPrice() { return (int)1309; }
    public java.lang.CharSequence getPriceLevel() { return null; }
    public void sendWinNotification(java.lang.Object a0) {  }
    public void setMediaListener(java.lang.Object a0) {  }
    public void loadAd() {  }
    public void loadVideoAd() {  }
    public void sendWinNotification(int a0) {  }
}
