// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

public interface KsCustomController {
    String getAndroidId();
}
