// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public class NativeExpressAD {
    public NativeExpressAD() {}
    public NativeExpressAD(android.content.Context a0, java.lang.Object a1, java.lang.String a2, java.lang.Object a3) {}
    public NativeExpressAD(android.content.Context a0, com.qq.e.ads.nativ.ADSize a1, java.lang.String a2, java.lang.Object a3) {}
    public void setMaxVideoDuration(int a0) {  }
    public void loadAD(int a0) {  }
    public interface NativeExpressADListener {
        void onNoAD(com.qq.e.comm.util.AdError a0);
        void onADLoaded(java.util.List<com.qq.e.ads.nativ.NativeExpressADView> a0);
        void onRenderSuccess(com.qq.e.ads.nativ.NativeExpressADView a0);
        void onRenderFail(com.qq.e.ads.nativ.NativeExpressADView a0);
        void onADExposure(com.qq.e.ads.nativ.NativeExpressADView a0);
        void onADClicked(com.qq.e.ads.nativ.NativeExpressADView a0);
        void onADClosed(com.qq.e.ads.nativ.NativeExpressADView a0);
        void onADLeftApplication(com.qq.e.ads.nativ.NativeExpressADView a0);
    }
}
