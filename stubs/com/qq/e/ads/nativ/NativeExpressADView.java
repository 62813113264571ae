// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

public class NativeExpressADView extends android.widget.FrameLayout {
    public NativeExpressADView() { super((android.content.Context) null); }
    public java.lang.Object getECPM() { return null; }
    public java.lang.String getECPMLevel() { return null; }
}
