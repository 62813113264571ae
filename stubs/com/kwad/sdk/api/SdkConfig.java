// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class SdkConfig {
    public SdkConfig() {}
    public static class Builder {
        public Builder() {}
        public com.kwad.sdk.api.SdkConfig.Builder appId(java.lang.String a0) { return null; }
        public com.kwad.sdk.api.SdkConfig.Builder appName(java.lang.String a0) { return null; }
        public com.kwad.sdk.api.SdkConfig.Builder showNotification(boolean a0) { return null; }
        public com.kwad.sdk.api.SdkConfig.Builder debug(boolean a0) { return null; }
        public com.kwad.sdk.api.SdkConfig.Builder setInitCallback(java.lang.Object a0) { return null; }
        public com.kwad.sdk.api.SdkConfig.Builder customController(java.lang.Object a0) { return null; }
        public com.kwad.sdk.api.SdkConfig build() { return null; }
    }
}
