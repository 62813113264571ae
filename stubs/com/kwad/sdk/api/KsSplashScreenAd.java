// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsSplashScreenAd {
    public KsSplashScreenAd() {}
    public android.view.View getView(android.content.Context a0, java.lang.Object a1) { return null; }
    public java.lang.Object getECPM() { return null; }
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowEnd();
        void onAdShowError(int a0, java.lang.String a1);
        void onAdShowStart();
        void onDownloadTipsDialogCancel();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogShow();
        void onSkippedAd();
    }
}
