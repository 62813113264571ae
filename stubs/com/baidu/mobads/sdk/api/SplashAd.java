// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class SplashAd {
    public SplashAd() {}
    public SplashAd(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {}
    public java.lang.String getECPMLevel() { return null; }
    public void loadAndShow(android.view.ViewGroup a0) {  }
}
