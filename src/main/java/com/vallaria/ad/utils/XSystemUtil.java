/*
 * Supplies device identifiers, plus small helpers for checking whether a class exists and whether
 * an identifier looks real. The Android ID and IMEI live in static fields. Each getter returns the
 * cached value when it is non-empty. Otherwise it asks PermissionSettings whether the identifier
 * may be used, reads it from the system, and saves it to SPUtils only when it qualifies. An empty
 * string comes back on every refusal or failure, and nothing is cached in that case.
 */
package com.vallaria.ad.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vallaria.ad.main.PermissionSettings;

/**
 * Identifiers are cached in memory and seeded at class load from SPUtils.getInstance() under the same keys later
 * written with put(), so a seeded value is returned without consulting PermissionSettings.
 */
public class XSystemUtil {
    private static String sImei = "";
    private static String sAndroidId = "";

    static {
        sImei = SPUtils.getInstance().getString("IMEI", "");
        sAndroidId = SPUtils.getInstance().getString("ANDROID_ID", "");
    }

    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(sAndroidId)) {
            return sAndroidId;
        } else if (!PermissionSettings.isCanUseAndroidId()) {
            XLog.e("getAndroidId but not isCanUseAndroidId");
            return "";
        } else {
            // Reads the "android_id" key through Settings.System; a null or empty result leaves
            // the cache empty, so the next call tries again.
            sAndroidId = Settings.System.getString(context.getContentResolver(), "android_id");
            if (!TextUtils.isEmpty(sAndroidId)) {
                SPUtils.getInstance().put("ANDROID_ID", sAndroidId);
                return sAndroidId;
            }

            return "";
        }
    }

    public static String getIMEI(Context context) {
        if (!TextUtils.isEmpty(sImei)) {
            return sImei;
        } else if (!PermissionSettings.isCanUsePhoneState()) {
            XLog.e("getIMEI but not isCanUsePhoneState");
            return "";
        } else {
            try {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held;
                // any other result returns "" before PhoneUtils is called.
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
                    return "";
                }

                sImei = PhoneUtils.getIMEI();
                // Only values passing valid() are written back with put().
                if (valid(sImei)) {
                    SPUtils.getInstance().put("IMEI", sImei);
                    return sImei;
                }
            } catch (Throwable e) {
                XLog.e("get IMEI failed: " + e);
            }

            return "";
        }
    }

    /**
     * Only ClassNotFoundException maps to false; Class.forName also initializes the class, so an
     * error thrown by its static initializer propagates to the caller.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Rejects null, empty and all-zero strings: "000" gives false, while "0120" gives true because
     * matches() must cover the whole string.
     */
    public static boolean valid(String value) {
        return !TextUtils.isEmpty(value) && !value.matches("[0]+");
    }
}
