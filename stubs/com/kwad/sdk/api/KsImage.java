// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

public class KsImage {
    public String getImageUrl() {
        return "";
    }
}
