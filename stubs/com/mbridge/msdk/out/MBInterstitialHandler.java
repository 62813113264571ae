// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

/** The old interstitial: the project never builds one, so there is nothing to show. */
public class MBInterstitialHandler {
    public void show() {
    }
}
