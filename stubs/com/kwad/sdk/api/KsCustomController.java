// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public interface KsCustomController {
    java.lang.String getAndroidId();
}
