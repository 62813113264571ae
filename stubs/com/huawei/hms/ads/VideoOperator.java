// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

/** The placeholder ad has no video. */
public class VideoOperator {
    public boolean hasVideo() {
        return false;
    }

    /**
     * Dropped here; HMS calls it on video events.
     */
    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
