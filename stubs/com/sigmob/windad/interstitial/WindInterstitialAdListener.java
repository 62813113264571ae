// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.interstitial;

public interface WindInterstitialAdListener {
    void onInterstitialAdPreLoadSuccess(java.lang.String a0);
    void onInterstitialAdLoadSuccess(java.lang.String a0);
    void onInterstitialAdPreLoadFail(java.lang.String a0);
    void onInterstitialAdLoadError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
    void onInterstitialAdPlayStart(java.lang.String a0);
    void onInterstitialAdPlayEnd(java.lang.String a0);
    void onInterstitialAdClicked(java.lang.String a0);
    void onInterstitialAdClosed(java.lang.String a0);
    void onInterstitialAdPlayError(com.sigmob.windad.WindAdError a0, java.lang.String a1);
}
