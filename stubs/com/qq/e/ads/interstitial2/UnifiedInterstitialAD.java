// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
    public UnifiedInterstitialAD() {}
    public UnifiedInterstitialAD(android.app.Activity a0, java.lang.String a1, java.lang.Object a2) {}
    public void close() {  }
    public void destroy() {  }
    public java.lang.Object getECPM() { return null; }
    public java.lang.String getECPMLevel() { return null; }
    public void loadAD() {  }
    public void loadFullScreenAD() {  }
}
