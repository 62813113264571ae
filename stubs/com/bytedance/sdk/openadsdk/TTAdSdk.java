// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public TTAdSdk() {}
    public static com.bytedance.sdk.openadsdk.TTAdManager getAdManager() { return null; }
    public static void init(android.content.Context a0, com.bytedance.sdk.openadsdk.TTAdConfig a1, java.lang.Object a2) {  }
    public static boolean isInitSuccess() { return false; }
    public static void init(android.content.Context a0, com.bytedance.sdk.openadsdk.TTAdConfig a1, com.bytedance.sdk.openadsdk.TTAdSdk.InitCallback a2) {  }
    public interface InitCallback {
        void fail(int a0, java.lang.String a1);
        void success();
    }
}
