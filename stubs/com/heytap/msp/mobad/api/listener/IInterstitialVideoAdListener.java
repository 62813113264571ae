// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClose();
    void onAdClick();
    void onAdFailed(int a0, java.lang.String a1);
    void onVideoPlayComplete();
    void onAdFailed(java.lang.String a0);
    void callFullVideoAdClick();
    void callFullVideoAdClosed();
    void callLoadFail(int a0, java.lang.String a1);
    void callLoadSuccess(java.lang.Object a0);
    void callLoadSuccess();
    void callFullVideoAdShow();
    void callFullVideoComplete();
    void callLoadFail(java.lang.Object a0, java.lang.String a1);
}
