// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.nativead;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(com.vivo.mobilead.unified.nativead.VivoNativeExpressView a0);
    void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError a0);
    void onAdShow(com.vivo.mobilead.unified.nativead.VivoNativeExpressView a0);
    void onAdClick(com.vivo.mobilead.unified.nativead.VivoNativeExpressView a0);
    void onAdClose(com.vivo.mobilead.unified.nativead.VivoNativeExpressView a0);
}
