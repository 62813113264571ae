/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class
 * and turns some of them into boolean flags, each true only when the property reads exactly "1".
 * All lookups go through getProperty. isIgnoreAdb and isLogEnabled cache their first result in
 * static Boolean fields, so later property changes are not seen until the process restarts.
 * isDebugMode reads the property again on every call.
 */
package com.vallaria.ad.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class XPropertyUtils {
    private static Boolean mIsLogEnabled;
    private static Integer sAttributeSource;
    private static final Boolean mIsDebugMode = null;
    private static Boolean sIsIgnoreAdb;
    private static Boolean sIsWhiteList;
    private static Boolean sIsIgnoreAntiFraud;

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(systemProperties, key, defaultValue);
        } catch (Exception e) {
            // Any failure here, such as a missing class or method or an invocation error, returns
            // defaultValue instead of throwing.
            return defaultValue;
        }
    }

    public static boolean isDebugMode() {
        return TextUtils.equals("1", getProperty("debug.yoyo.ad.debug.mode", "0"));
    }

    public static boolean isIgnoreAdb() {
        // A null field means the property has not been read yet; once set, the cached value is
        // returned forever.
        if (sIsIgnoreAdb != null) {
            return sIsIgnoreAdb;
        }
        sIsIgnoreAdb = TextUtils.equals("1", getProperty("debug.clean.ignore.adb", "0"));
        return sIsIgnoreAdb;
    }

    public static boolean isLogEnabled() {
        if (mIsLogEnabled != null) {
            return mIsLogEnabled;
        }
        mIsLogEnabled = TextUtils.equals("1", getProperty("debug.clean.log.enabled", "0"));
        return mIsLogEnabled;
    }
}
