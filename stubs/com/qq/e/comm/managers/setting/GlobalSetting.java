// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public GlobalSetting() {}
    public static void setAgreeReadDeviceId(boolean a0) {  }
    public static void setEnableCollectAppInstallStatus(boolean a0) {  }
    public static void setAgreeReadAndroidId(boolean a0) {  }
}
