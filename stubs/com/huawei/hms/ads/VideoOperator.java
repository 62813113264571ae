// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class VideoOperator {
    public VideoOperator() {}
    public boolean hasVideo() { return false; }
    public void setVideoLifecycleListener(java.lang.Object a0) {  }
    public interface VideoLifecycleListener {
        void onVideoStart();
        void onVideoPlay();
        void onVideoEnd();
    }
}
