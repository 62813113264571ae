// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow(java.lang.String a0);
    void onAdShow();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(java.lang.String a0);
    void onAdFailed(int a0, java.lang.String a1);
}
