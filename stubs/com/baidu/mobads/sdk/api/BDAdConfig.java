// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    public BDAdConfig() {}
    public void init() {  }
    public static class Builder {
        public Builder() {}
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setAppsid(java.lang.String a0) { return null; }
        public com.baidu.mobads.sdk.api.BDAdConfig build(android.content.Context a0) { return null; }
    }
}
