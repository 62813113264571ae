// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class AppDownloadButtonStyle {
    public AppDownloadButtonStyle() {}
    public AppDownloadButtonStyle(android.content.Context a0) {}
}
