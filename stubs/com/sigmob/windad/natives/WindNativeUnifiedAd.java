// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.natives;

public class WindNativeUnifiedAd {
    public WindNativeUnifiedAd() {}
    public WindNativeUnifiedAd(com.sigmob.windad.natives.WindNativeAdRequest a0) {}
    public void setNativeAdLoadListener(java.lang.Object a0) {  }
    public void loadAd() {  }
    public interface WindNativeAdLoadListener {
        void onAdLoad(java.util.List<com.sigmob.windad.natives.WindNativeAdData> a0, java.lang.String a1);
        void onAdError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
    }
}
