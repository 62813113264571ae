// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.nativead;

public class UnifiedVivoNativeExpressAd {
    public UnifiedVivoNativeExpressAd() {}
    public UnifiedVivoNativeExpressAd(android.app.Activity a0, java.lang.Object a1, java.lang.Object a2) {}
    public UnifiedVivoNativeExpressAd(android.app.Activity a0, com.vivo.mobilead.unified.base.AdParams a1, java.lang.Object a2) {}
    public void loadAd() {  }
}
