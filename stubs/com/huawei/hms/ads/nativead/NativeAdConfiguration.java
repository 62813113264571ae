// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {
    public NativeAdConfiguration() {}
    public static class Builder {
        public Builder() {}
        public com.huawei.hms.ads.nativead.NativeAdConfiguration.Builder setChoicesPosition(int a0) { return null; }
        public com.huawei.hms.ads.nativead.NativeAdConfiguration.Builder setVideoConfiguration(com.huawei.hms.ads.VideoConfiguration a0) { return null; }
        public com.huawei.hms.ads.nativead.NativeAdConfiguration.Builder setRequestMultiImages(boolean a0) { return null; }
        public com.huawei.hms.ads.nativead.NativeAdConfiguration build() { return null; }
    }
}
