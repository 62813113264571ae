// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public interface NativeADUnifiedListener {
    void onADLoaded(java.util.List<NativeUnifiedADData> a0);
    void onNoAD(com.qq.e.comm.util.AdError a0);
}
