// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {}
    public void loadBannerExpressAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public void loadNativeExpressAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public void loadFullScreenVideoAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public void loadFeedAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public void loadRewardVideoAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public void loadSplashAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {  }
    public interface NativeExpressAdListener {
        void onError(int a0, java.lang.String a1);
        void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> a0);
    }
    public interface FullScreenVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd a0);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd a0);
    }
    public interface FeedAdListener {
        void onError(int a0, java.lang.String a1);
        void onFeedAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTFeedAd> a0);
    }
    public interface RewardVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd a0);
        void onRewardVideoCached(com.bytedance.sdk.openadsdk.TTRewardVideoAd a0);
        void onRewardVideoCached();
    }
    public interface SplashAdListener {
        void onError(int a0, java.lang.String a1);
        void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd a0);
        void onTimeout();
    }
}
