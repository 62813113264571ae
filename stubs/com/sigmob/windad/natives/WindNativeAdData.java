// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.natives;

public class WindNativeAdData {
    public WindNativeAdData() {}
    public void setDislikeInteractionCallback(android.app.Activity a0, java.lang.Object a1) {  }
    public void bindImageViews(java.util.List<android.widget.ImageView> a0, int a1) {  }
    public void bindMediaView(java.lang.Object a0, java.lang.Object a1) {  }
    public void bindViewForInteraction(android.view.View a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, android.view.View a3, com.sigmob.windad.natives.NativeADEventListener a4) {  }
    public java.lang.String getCTAText() { return null; }
    public java.lang.String getDesc() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public android.graphics.Bitmap getAdLogo() { return null; }
    public int getAdPatternType() { return (int)1299; }
    public java.lang.String getTitle() { return null; }
    public void destroy() {  }
    public interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int a0, java.lang.String a1, boolean a2);
        void onCancel();
    }
    public interface NativeADMediaListener {
        void onVideoLoad();
        void onVideoError(com.sigmob.windad.WindAdError a0);
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoCompleted();
    }
}
