// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.nativead;

public class VivoNativeExpressView extends android.widget.FrameLayout {
    public VivoNativeExpressView() { super((android.content.Context) null); }
    public int getPrice() { return (int)1290; }
    public void destroy() {  }
}
