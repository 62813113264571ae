// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public TTAdConfig() {}
    public static class Builder {
        public Builder() {}
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder appId(java.lang.String a0) { return null; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder useTextureView(boolean a0) { return null; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder appName(java.lang.Object a0) { return null; }
    }
}
