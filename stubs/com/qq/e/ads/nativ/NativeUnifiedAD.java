// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public class NativeUnifiedAD {
    public NativeUnifiedAD() {}
    public NativeUnifiedAD(android.content.Context a0, java.lang.String a1, com.qq.e.ads.nativ.NativeADUnifiedListener a2) {}
    public void loadData(int a0) {  }
}
