// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public VideoConfiguration() {}
    public static class Builder {
        public Builder() {}
        public com.huawei.hms.ads.VideoConfiguration.Builder setStartMuted(boolean a0) { return null; }
        public com.huawei.hms.ads.VideoConfiguration build() { return null; }
    }
}
