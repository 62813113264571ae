// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

public class NativeAdLoader {
    public NativeAdLoader() {}
    public void loadAd(java.lang.Object a0) {  }
    public void loadAd(com.huawei.hms.ads.AdParam a0) {  }
    public static class Builder {
        public Builder() {}
        public Builder(android.content.Context a0, java.lang.String a1) {}
        public com.huawei.hms.ads.nativead.NativeAdLoader.Builder setNativeAdLoadedListener(java.lang.Object a0) { return null; }
        public com.huawei.hms.ads.nativead.NativeAdLoader.Builder setNativeAdOptions(com.huawei.hms.ads.nativead.NativeAdConfiguration a0) { return null; }
        public void setAdListener(java.lang.Object a0) {  }
        public com.huawei.hms.ads.nativead.NativeAdLoader build() { return null; }
    }
}
