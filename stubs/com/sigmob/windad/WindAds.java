// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    private boolean init;

    public static WindAds sharedAds() {
        return SHARED;
    }

    public static String getVersion() {
        return "standin";
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    /** Nothing to fetch: starting always succeeds. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        init = true;
        return true;
    }

    public boolean isInit() {
        return init;
    }
}
