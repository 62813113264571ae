// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public class NativeListener {
    public NativeListener() {}
    public interface NativeAdListener {
        void onAdLoaded(java.util.List<com.mbridge.msdk.out.Campaign> a0, int a1);
        void onAdLoadError(java.lang.String a0);
        void onAdClick(com.mbridge.msdk.out.Campaign a0);
        void onLoggingImpression(int a0);
        void onAdFramesLoaded(java.util.List<com.mbridge.msdk.out.Frame> a0);
    }
    public interface NativeTrackingListener {
        void onShowLoading(com.mbridge.msdk.out.Campaign a0);
        void onDismissLoading(com.mbridge.msdk.out.Campaign a0);
        void onDownloadStart(com.mbridge.msdk.out.Campaign a0);
        void onDownloadProgress(int a0);
        void onDownloadFinish(com.mbridge.msdk.out.Campaign a0);
        boolean onInterceptDefaultLoadingDialog();
        void onStartRedirection(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
        void onFinishRedirection(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
        void onRedirectionFailed(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
    }
}
