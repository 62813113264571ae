/*
 * Every call checks XPropertyUtils.isLogEnabled afresh; the one-argument forms log under the tag
 * YoYoPlat.
 */
package com.vallaria.yoyoplat.util;

import android.util.Log;

import com.vallaria.ad.utils.XPropertyUtils;

/**
 * The own ad platform's logger; it writes only when logging is enabled.
 */
public class LogUtil {
    private static final String TAG = "YoYoPlat";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", since Log rejects a null message.
        if (XPropertyUtils.isLogEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (XPropertyUtils.isLogEnabled()) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (XPropertyUtils.isLogEnabled()) Log.e(tag, String.valueOf(msg), tr);
    }
}
