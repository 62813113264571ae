// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdPlaceholder;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    /** Nothing to fetch: init succeeds through the config's callback on the main looper. */
    public static void init(Context context, SdkConfig config) {
        KsInitCallback callback = config == null ? null : config.initCallback;
        if (callback != null) {
            AdPlaceholder.post(callback::onSuccess);
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        // This stub returns a fixed string here, not the SDK's version.
        return "standin";
    }
}
