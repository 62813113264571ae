// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onADLoaded();
    void onLpClosed();
    void onNoAd(int a0, String a1);
    void onAdFailed(int a0, String a1);
    void onADExposureFailed();
    void onADExposed();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onAdClick();
    void onAdClose();
}
