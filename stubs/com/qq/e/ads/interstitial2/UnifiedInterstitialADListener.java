// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
    void onADExposure();
    void onADClicked();
    void onADClosed();
    void onADReceive();
    void onNoAD(com.qq.e.comm.util.AdError a0);
    void onADOpened();
    void onVideoCached();
    void onRenderSuccess();
    void onRenderFail();
    void onADLeftApplication();
}
