// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.reward;

public class UnifiedVivoRewardVideoAd {
    public UnifiedVivoRewardVideoAd() {}
    public UnifiedVivoRewardVideoAd(android.content.Context a0, java.lang.Object a1, java.lang.Object a2) {}
    public UnifiedVivoRewardVideoAd(android.content.Context a0, com.vivo.mobilead.unified.base.AdParams a1, java.lang.Object a2) {}
    public void showAd(android.app.Activity a0) {  }
    public int getPrice() { return (int)1294; }
    public java.lang.CharSequence getPriceLevel() { return null; }
    public void sendWinNotification(java.lang.Object a0) {  }
    public void setMediaListener(java.lang.Object a0) {  }
    public void loadAd() {  }
    public void sendWinNotification(int a0) {  }
}
