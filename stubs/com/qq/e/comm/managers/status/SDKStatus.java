// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "standin";
    }
}
