// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.interstitial;

public interface WindInterstitialAdListener {
    void onInterstitialAdPreLoadSuccess(String a0);
    void onInterstitialAdLoadSuccess(String a0);
    void onInterstitialAdPreLoadFail(String a0);
    void onInterstitialAdLoadError(com.sigmob.windad.WindAdError a0, String a1);
    void onInterstitialAdPlayStart(String a0);
    void onInterstitialAdPlayEnd(String a0);
    void onInterstitialAdClicked(String a0);
    void onInterstitialAdClosed(String a0);
    void onInterstitialAdPlayError(com.sigmob.windad.WindAdError a0, String a1);
}
