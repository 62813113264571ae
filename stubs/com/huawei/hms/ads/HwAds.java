// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

import android.app.Application;

public class HwAds {
    /** Nothing to fetch; the placeholder ads need no init. */
    public static void init(Application application) {
    }

    public static void setAppInstalledNotify(boolean notify) {
    }

    /**
     * Fixed text here; HMS returns its SDK version.
     */
    public static String getSDKVersion() {
        return "standin";
    }
}
