// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.cfg;

public class VideoOption {
    public VideoOption() {}
    public static class Builder {
        public Builder() {}
        public com.qq.e.ads.cfg.VideoOption.Builder setAutoPlayPolicy(int a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption.Builder setAutoPlayMuted(boolean a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption.Builder setNeedCoverImage(boolean a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption.Builder setNeedProgressBar(boolean a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption.Builder setEnableDetailPage(boolean a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption.Builder setEnableUserControl(boolean a0) { return null; }
        public com.qq.e.ads.cfg.VideoOption build() { return null; }
    }
}
