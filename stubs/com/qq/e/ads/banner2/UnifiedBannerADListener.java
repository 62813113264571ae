// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onNoAD(com.qq.e.comm.util.AdError a0);
    void onADReceive();
    void onADExposure();
    void onADClosed();
    void onADClicked();
    void onADLeftApplication();
}
