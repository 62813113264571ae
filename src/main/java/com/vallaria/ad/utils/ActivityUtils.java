/*
 * Gets the app's display name from the package manager's label for this app's ApplicationInfo,
 * turned into a String because the label is a CharSequence.
 */
package com.vallaria.ad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ActivityUtils {
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
