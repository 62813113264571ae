/*
 * Static device checks: the ids are forwarded to XSystemUtil, while SIM and USB-debugging state
 * are read here and fall back to a fixed answer on any error.
 */
package com.vallaria.yoyoplat.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.vallaria.ad.utils.XSystemUtil;

/**
 * Device facts the platform's requests and the app's reports carry. The ids come from the ad
 * library's XSystemUtil, which reads them only where the user's settings allow.
 */
public class SystemUtil {

    public static String getAndroidId(Context context) {
        return XSystemUtil.getAndroidId(context);
    }

    public static String getRealIMEI(Context context) {
        return XSystemUtil.getIMEI(context);
    }

    /**
     * False only when the SIM state is absent or unknown.
     */
    public static boolean hasSimCard(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            // Every other state, such as ready, locked or not ready, counts as a SIM present.
            return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
        } catch (Exception e) {
            // A missing telephony service or any other error counts as having a SIM.
            return true;
        }
    }

    /**
     * Whether USB debugging is on, unless the adb check is switched off (PropertyUtils.isIgnoreAdb).
     */
    public static boolean isAdbEnable(Context context) {
        if (PropertyUtils.isIgnoreAdb()) {
            return false;
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable th) {
            LogUtil.e("SystemUtil", "isAdbEnable", th);
            // An unreadable setting counts as debugging off; the error is logged through LogUtil.
            return false;
        }
    }
}
