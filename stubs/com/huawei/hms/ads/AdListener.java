// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public interface AdListener {
    void onAdClicked();
    void onAdClosed();
    void onAdFailed(int a0);
    void onAdImpression();
    void onAdLeave();
    void onAdLoaded();
    void onAdOpened();
    void callInterstitialAdClick();
    void callInterstitialClosed();
    void callLoadFail(int a0, java.lang.String a1);
    void callLoadSuccess();
    void callFullVideoAdClick();
    void callFullVideoAdClosed();
    void callFullVideoAdShow();
}
