// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class AppDownloadButton extends android.view.View {
    public AppDownloadButton() { super((android.content.Context) null); }
    public void setAppDownloadButtonStyle(java.lang.Object a0) {  }
    public void refreshAppStatus() {  }
}
