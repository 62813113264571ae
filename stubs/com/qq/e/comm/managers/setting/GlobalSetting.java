// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.managers.setting;

/** The placeholder ads read no device data, so these consents change nothing. */
public class GlobalSetting {
    public static void setAgreeReadDeviceId(boolean agree) {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
