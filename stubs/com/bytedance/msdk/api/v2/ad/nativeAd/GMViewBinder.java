// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public GMViewBinder() {}
    public static class Builder {
        public Builder() {}
        public Builder(int a0) {}
        public com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder.Builder titleId(java.lang.Object a0) { return null; }
    }
}
