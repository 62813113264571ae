// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdManager() {}
    public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(android.content.Context a0) { return null; }
    public void requestPermissionIfNecessary(android.content.Context a0) {  }
    public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(android.app.Activity a0) { return null; }
    public java.lang.String getSDKVersion() { return null; }
}
