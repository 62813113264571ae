// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.interstitial;

public class WindInterstitialAdRequest {
    public WindInterstitialAdRequest() {}
    public WindInterstitialAdRequest(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
}
