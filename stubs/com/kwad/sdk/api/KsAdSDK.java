// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsAdSDK {
    public KsAdSDK() {}
    public static com.kwad.sdk.api.KsLoadManager getLoadManager() { return null; }
    public static java.lang.String getSDKVersion() { return null; }
    public static void init(android.content.Context a0, java.lang.Object a1) {  }
    public static void init(android.content.Context a0, com.kwad.sdk.api.SdkConfig a1) {  }
}
