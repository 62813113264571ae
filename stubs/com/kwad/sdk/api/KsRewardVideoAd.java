// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public KsRewardVideoAd() {}
    public void setRewardAdInteractionListener(java.lang.Object a0) {  }
    public java.lang.Object getECPM() { return null; }
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int a0, int a1);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long a0);
        void onRewardVerify();
        void onExtraRewardVerify(int a0);
        void onRewardStepVerify(int a0, int a1);
    }
}
