// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class HwAds {
    public HwAds() {}
    public static void init(android.app.Application a0) {  }
    public static void setAppInstalledNotify(boolean a0) {  }
    public static java.lang.String getSDKVersion() { return null; }
}
