// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

public class NativeAd {
    public NativeAd() {}
    public void setDislikeAdListener(java.lang.Object a0) {  }
    public int getCreativeType() { return (int)1301; }
    public void destroy() {  }
    public java.lang.Object getCallToAction() { return null; }
    public java.lang.Object getTitle() { return null; }
    public java.lang.Object getMediaContent() { return null; }
    public java.lang.Object getAdSource() { return null; }
    public com.huawei.hms.ads.VideoOperator getVideoOperator() { return null; }
    public java.util.List<com.huawei.hms.ads.Image> getImages() { return null; }
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(com.huawei.hms.ads.nativead.NativeAd a0);
        void callLoadSuccess(java.util.List a0);
    }
}
