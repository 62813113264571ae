/*
 * Forwards the adb-check switch from XPropertyUtils, so SystemUtil reads it through this package.
 */
package com.vallaria.yoyoplat.util;

import com.vallaria.ad.utils.XPropertyUtils;

public class PropertyUtils {
    /**
     * Whether the adb check is switched off on this device (property debug.clean.ignore.adb).
     */
    public static boolean isIgnoreAdb() {
        return XPropertyUtils.isIgnoreAdb();
    }
}
