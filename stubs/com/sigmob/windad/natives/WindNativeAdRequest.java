// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.natives;

public class WindNativeAdRequest {
    public WindNativeAdRequest() {}
    public WindNativeAdRequest(java.lang.String a0, java.lang.Object a1, int a2, java.lang.Object a3) {}
}
