// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api;

import android.app.Application;

import com.heytap.msp.mobad.api.listener.IInitListener;

import standin.AdPlaceholder;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK reports its own version name, whereas this text is fixed.
     */
    public String getSdkVerName() {
        return "standin";
    }

    /** Nothing to fetch: init succeeds through the listener on the main looper. */
    public void init(Application application, String appId, InitParams params, IInitListener listener) {
        if (listener != null) {
            AdPlaceholder.post(listener::onSuccess);
        }
    }
}
