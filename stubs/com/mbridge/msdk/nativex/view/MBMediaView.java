// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.nativex.view;

public class MBMediaView extends android.widget.LinearLayout {
    public MBMediaView() { super((android.content.Context) null); }
    public MBMediaView(android.content.Context a0) { super((android.content.Context) null); }
    public void setNativeAd(com.mbridge.msdk.out.Campaign a0) {  }
}
