// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onFail(int a0, String a1);
    void onSuccess();
}
