// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd {
    public KsFullScreenVideoAd() {}
    public java.lang.Object getECPM() { return null; }
    public void setFullScreenVideoAdInteractionListener(java.lang.Object a0) {  }
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onSkippedVideo();
        void onVideoPlayEnd();
        void onVideoPlayError(int a0, int a1);
        void onVideoPlayStart();
    }
}
