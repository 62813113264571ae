// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public MobadsPermissionSettings() {}
    public static void setPermissionReadDeviceID(boolean a0) {  }
    public static void setPermissionLocation(boolean a0) {  }
    public static void setPermissionStorage(boolean a0) {  }
    public static void setPermissionAppList(boolean a0) {  }
}
