// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.nativead;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView a0);
    void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError a0);
    void onAdShow(VivoNativeExpressView a0);
    void onAdClick(VivoNativeExpressView a0);
    void onAdClose(VivoNativeExpressView a0);
}
