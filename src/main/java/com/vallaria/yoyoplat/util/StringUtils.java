/*
 * Treats null, empty and the text "null" alike as no value.
 */
package com.vallaria.yoyoplat.util;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
