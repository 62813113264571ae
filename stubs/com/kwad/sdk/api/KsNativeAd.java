// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsNativeAd {
    public KsNativeAd() {}
    public java.lang.Object getECPM() { return null; }
}
