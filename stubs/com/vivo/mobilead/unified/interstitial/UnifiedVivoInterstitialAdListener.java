// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.interstitial;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();
    void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError a0);
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
