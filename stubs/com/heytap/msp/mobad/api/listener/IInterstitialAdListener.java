// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClose();
    void onAdClick();
    void onAdFailed(int a0, java.lang.String a1);
    void onAdFailed(java.lang.String a0);
    void callLoadSuccess(java.lang.Object a0);
    void callLoadSuccess();
    void callLoadFail(java.lang.Object a0, java.lang.String a1);
    void callInterstitialClosed();
    void callInterstitialAdClick();
    void callInterstitialShow();
    void callLoadFail(int a0, java.lang.String a1);
}
