// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public interface NativeADEventListener {
    void onADExposed();
    void onADClicked();
    void onADError(com.qq.e.comm.util.AdError a0);
    void onADStatusChanged();
}
