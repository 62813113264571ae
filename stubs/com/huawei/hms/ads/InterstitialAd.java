// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class InterstitialAd {
    public InterstitialAd() {}
    public InterstitialAd(android.content.Context a0) {}
    public void setAdId(java.lang.String a0) {  }
    public void setAdListener(java.lang.Object a0) {  }
    public void loadAd(com.huawei.hms.ads.AdParam a0) {  }
    public void show(android.app.Activity a0) {  }
}
