// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String token);

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
