// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

public class MediaView extends android.widget.RelativeLayout {
    public MediaView() { super((android.content.Context) null); }
    public void setMediaContent(java.lang.Object a0) {  }
}
