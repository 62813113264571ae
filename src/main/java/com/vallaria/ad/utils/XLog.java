/*
 * Every message goes through String.valueOf, so a null message is logged as "null". The
 * one-argument forms use the YoYoAd tag.
 */
package com.vallaria.ad.utils;

import android.util.Log;

/**
 * The ad library's logger; it writes only when logging is enabled (XPropertyUtils.isLogEnabled).
 */
public class XLog {
    private static final String TAG = "YoYoAd";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // The switch is checked on every call, so messages written while logging is off are
        // dropped, not buffered.
        if (XPropertyUtils.isLogEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (XPropertyUtils.isLogEnabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (XPropertyUtils.isLogEnabled()) Log.e(tag, String.valueOf(msg));
    }
}
