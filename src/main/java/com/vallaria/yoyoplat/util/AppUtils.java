/*
 * Installation check through PackageManager; an empty or null package name is reported as not
 * installed without any lookup.
 */
package com.vallaria.yoyoplat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {
    /**
     * Whether the package is installed.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // On Android 11 and later, packages hidden by the package-visibility rules also end up
            // in the catch.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
