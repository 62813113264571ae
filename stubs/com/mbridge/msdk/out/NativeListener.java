// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(java.util.List<Campaign> a0, int a1);
        void onAdLoadError(String a0);
        void onAdClick(Campaign a0);
        void onLoggingImpression(int a0);
        void onAdFramesLoaded(java.util.List<Frame> a0);
    }
    public interface NativeTrackingListener {
        void onShowLoading(Campaign a0);
        void onDismissLoading(Campaign a0);
        void onDownloadStart(Campaign a0);
        void onDownloadProgress(int a0);
        void onDownloadFinish(Campaign a0);
        boolean onInterceptDefaultLoadingDialog();
        void onStartRedirection(Campaign a0, String a1);
        void onFinishRedirection(Campaign a0, String a1);
        void onRedirectionFailed(Campaign a0, String a1);
    }
}
