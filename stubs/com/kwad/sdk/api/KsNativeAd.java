// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

/** A placeholder ad; it earns nothing. */
public class KsNativeAd {
    KsNativeAd() {
    }

    public int getECPM() {
        return 0;
    }
}
