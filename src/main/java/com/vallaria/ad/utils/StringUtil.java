/*
 * Treats null, "" and the literal text "null" alike as absent, so notNull gives the default for
 * all three. optInteger unboxes a nullable Integer with a fallback.
 */
package com.vallaria.ad.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static String notNull(String s) {
        return notNull(s, "");
    }

    public static String notNull(String s, String defaultValue) {
        return isNull(s) ? defaultValue : s;
    }

    public static int optInteger(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
