// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.natives;

public interface NativeADEventListener {
    void onAdError(com.sigmob.windad.WindAdError a0);
    void onAdClicked();
    void onAdExposed();
    void onAdDetailShow();
    void onAdDetailDismiss();
}
