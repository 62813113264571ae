// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.splash;

public class UnifiedVivoSplashAd {
    public UnifiedVivoSplashAd() {}
    public UnifiedVivoSplashAd(android.app.Activity a0, java.lang.Object a1, java.lang.Object a2) {}
    public UnifiedVivoSplashAd(android.app.Activity a0, java.lang.Object a1, com.vivo.mobilead.unified.base.AdParams a2) {}
    public int getPrice() { return (int)1307; }
    public java.lang.CharSequence getPriceLevel() { return null; }
    public void sendWinNotification(java.lang.Object a0) {  }
    public void loadAd() {  }
    public void sendWinNotification(int a0) {  }
}
