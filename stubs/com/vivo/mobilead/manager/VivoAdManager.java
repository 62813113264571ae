// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

import standin.AdPlaceholder;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to fetch: init succeeds through the callback on the main looper. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        // Init always reports success here and never calls failed, unlike the real SDK, which can
        // report failure through it.
        if (callback != null) {
            AdPlaceholder.post(callback::suceess);
        }
    }
}
