// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

public class NativeView extends android.widget.RelativeLayout {
    public NativeView() { super((android.content.Context) null); }
    public void setTitleView(java.lang.Object a0) {  }
    public void setMediaView(com.huawei.hms.ads.nativead.MediaView a0) {  }
    public void setAdSourceView(java.lang.Object a0) {  }
    public void setCallToActionView(android.view.View a0) {  }
    public android.widget.TextView getTitleView() { return null; }
    public com.huawei.hms.ads.nativead.MediaView getMediaView() { return null; }
    public android.view.View getAdSourceView() { return null; }
    public void setNativeAd(com.huawei.hms.ads.nativead.NativeAd a0) {  }
    public boolean register(com.huawei.hms.ads.AppDownloadButton a0) { return false; }
}
