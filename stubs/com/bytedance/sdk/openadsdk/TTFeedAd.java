// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends com.bytedance.sdk.openadsdk.TTNativeAd {
    com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager getMediationManager();
    void render();
    com.bytedance.sdk.openadsdk.TTFeedAd.CustomizeVideo getCustomVideo();
    void setDislikeCallback(android.app.Activity a0, java.lang.Object a1);
    int getInteractionType();
    java.lang.Object getSource();
    java.lang.String getButtonText();
    java.lang.String getDescription();
    com.bytedance.sdk.openadsdk.TTImage getIcon();
    java.util.List<com.bytedance.sdk.openadsdk.TTImage> getImageList();
    android.graphics.Bitmap getAdLogo();
    int getImageMode();
    java.lang.String getTitle();
    android.view.View getAdView();
    void destroy();
    void setDownloadListener(java.lang.Object a0);
    public static class CustomizeVideo {
        public CustomizeVideo() {}
        public void reportVideoError(int a0, int a1, int a2) {  }
        public void reportVideoFinish() {  }
        public void reportVideoStart() {  }
        public java.lang.String getVideoUrl() { return null; }
    }
}
