// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

public class InterstitialVideoAd {
    public InterstitialVideoAd() {}
    public InterstitialVideoAd(android.app.Activity a0, java.lang.String a1, java.lang.Object a2) {}
    public void loadAd() {  }
    public java.lang.Object getECPM() { return null; }
    public void destroyAd() {  }
    public void notifyRankWin(int a0) {  }
    public void setBidECPM(int a0) {  }
    public void notifyRankLoss(int a0, java.lang.String a1, int a2) {  }
    public void showAd() {  }
}
