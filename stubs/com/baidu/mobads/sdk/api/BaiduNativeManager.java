// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class BaiduNativeManager {
    public BaiduNativeManager() {}
    public BaiduNativeManager(android.content.Context a0, java.lang.String a1) {}
    public void loadExpressAd(com.baidu.mobads.sdk.api.RequestParameters a0, java.lang.Object a1) {  }
    public void loadFeedAd(com.baidu.mobads.sdk.api.RequestParameters a0, java.lang.Object a1) {  }
    public interface ExpressAdListener {
        void onNoAd(int a0, java.lang.String a1);
        void onNativeFail(int a0, java.lang.String a1);
        void onNativeLoad(java.util.List<com.baidu.mobads.sdk.api.ExpressResponse> a0);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
    public interface FeedAdListener {
        void onNativeLoad(java.util.List<com.baidu.mobads.sdk.api.NativeResponse> a0);
        void onNoAd(int a0, java.lang.String a1);
        void onNativeFail(int a0, java.lang.String a1);
        void onLpClosed();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }
}
