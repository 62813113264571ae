// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADClicked();
    void onADExposure();
    void onADTick(long a0);
    void onADDismissed();
    void onADPresent();
    void onNoAD(com.qq.e.comm.util.AdError a0);
    void onADLoaded(long a0);
}
