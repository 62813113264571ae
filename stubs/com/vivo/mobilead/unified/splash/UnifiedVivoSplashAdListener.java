// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.splash;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(android.view.View a0);
    void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError a0);
    void onAdSkip();
    void onAdShow();
    void onAdClick();
    void onAdTimeOver();
}
