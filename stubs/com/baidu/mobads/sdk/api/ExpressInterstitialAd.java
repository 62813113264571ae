// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class ExpressInterstitialAd {
    public ExpressInterstitialAd() {}
    public ExpressInterstitialAd(java.lang.Object a0, java.lang.String a1) {}
    public void setLoadListener(java.lang.Object a0) {  }
    public java.lang.String getECPMLevel() { return null; }
    public void load() {  }
    public boolean isReady() { return false; }
    public void show(android.app.Activity a0) {  }
}
