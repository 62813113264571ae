// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.banner2;

public class UnifiedBannerView extends android.widget.FrameLayout {
    public UnifiedBannerView() { super((android.content.Context) null); }
    public UnifiedBannerView(android.app.Activity a0, java.lang.String a1, java.lang.Object a2) { super((android.content.Context) null); }
    public void destroy() {  }
    public java.lang.Object getECPM() { return null; }
    public java.lang.String getECPMLevel() { return null; }
    public void loadAD() {  }
}
