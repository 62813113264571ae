// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.cfg;

public class VideoOption {
    /**
     * Setters ignore their arguments; the GDT builder keeps them for the built option.
     */
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
