/*
 * Reads the platform's own preferences file, separate from AdACache's; the app list comes back as
 * raw JSON text, never null.
 */
package com.vallaria.yoyoplat.util;

import android.content.Context;

/**
 * Preferences of the own ad platform.
 */
public class SpUtil {
    private static final String FILE_NAME = "yoyo_plat";

    /**
     * JSON list of the package names whose installed apps the platform should not advertise; "" when
     * none is kept.
     */
    public static String getAdAppList(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("ad_app_list", "");
    }
}
