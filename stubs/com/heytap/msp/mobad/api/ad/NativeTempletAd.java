// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

public class NativeTempletAd {
    public NativeTempletAd() {}
    public NativeTempletAd(android.content.Context a0, java.lang.String a1, com.heytap.msp.mobad.api.params.NativeAdSize a2, com.heytap.msp.mobad.api.listener.INativeTempletAdListener a3) {}
    public NativeTempletAd(android.content.Context a0, java.lang.String a1, com.heytap.msp.mobad.api.params.NativeAdSize a2, java.lang.Object a3) {}
    public void loadAd() {  }
}
