// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsLoadManager() {}
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene a0, java.lang.Object a1) {  }
    public void loadFullScreenVideoAd(com.kwad.sdk.api.KsScene a0, java.lang.Object a1) {  }
    public void loadNativeAd(com.kwad.sdk.api.KsScene a0, java.lang.Object a1) {  }
    public void loadSplashScreenAd(com.kwad.sdk.api.KsScene a0, java.lang.Object a1) {  }
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene a0, java.lang.Object a1) {  }
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.FeedAdListener a1) {  }
    public void loadFullScreenVideoAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener a1) {  }
    public void loadNativeAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.NativeAdListener a1) {  }
    public void loadSplashScreenAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener a1) {  }
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene a0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener a1) {  }
    public interface FeedAdListener {
        void onError(int a0, java.lang.String a1);
        void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> a0);
    }
    public interface FullScreenVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onFullScreenVideoAdLoad(java.util.List<com.kwad.sdk.api.KsFullScreenVideoAd> a0);
        void onFullScreenVideoResult(java.util.List<com.kwad.sdk.api.KsFullScreenVideoAd> a0);
    }
    public interface NativeAdListener {
        void onError(int a0, java.lang.String a1);
        void onNativeAdLoad(java.util.List<com.kwad.sdk.api.KsNativeAd> a0);
    }
    public interface SplashScreenAdListener {
        void onError(int a0, java.lang.String a1);
        void onRequestResult(int a0);
        void onSplashScreenAdLoad(com.kwad.sdk.api.KsSplashScreenAd a0);
    }
    public interface RewardVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onRewardVideoAdLoad(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> a0);
        void onRewardVideoResult(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> a0);
    }
}
