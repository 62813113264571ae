// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public NativeUnifiedADData() {}
    public void destroy() {  }
    public void setNativeAdEventListener(java.lang.Object a0) {  }
    public java.lang.Object getECPM() { return null; }
    public java.lang.String getECPMLevel() { return null; }
    public void resume() {  }
}
