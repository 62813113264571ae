/*
 * Holds process-wide privacy switches for the bundled ad SDKs, and caches the OAID string. Each
 * setter records its flag in a static field and, for some permissions, pushes the value into
 * MobadsPermissionSettings and/or GlobalSetting. Each getter reports the recorded flag. The OAID
 * lives in memory and is persisted through SPUtils under the key _OAID_.
 */
package com.vallaria.ad.main;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 对权限/隐私的支持
 */
public class PermissionSettings {

    /**
     * Boxed Boolean so that null can mean "never set". The setters take a primitive boolean, so
     * once one runs its flag stays non-null for the rest of the process.
     */
    private static Boolean canUseLocation = null;
    private static Boolean canUsePhoneState = null;
    private static Boolean canUseWifiState = null;
    private static Boolean canUseAppList = null;
    private static Boolean canUseNotification = null;
    private static Boolean canUseAndroidId = null;
    private static Boolean canUseStorage = null;
    private static Boolean canUsePermissionRecordAudio = null;

    /**
     * While no setter has been called, the flag is null and each getter falls back to AppUtils.isAppForeground(), so
     * one shared result decides every unset permission.
     */
    public static boolean isCanUseLocation() {
        if (canUseLocation == null) {
            return AppUtils.isAppForeground();
        }
        return canUseLocation;
    }

    /**
     * Stores the flag before forwarding it to MobadsPermissionSettings. The catch swallows any
     * Throwable, including linkage errors when that SDK class is absent, so the local flag still
     * applies.
     */
    public static void setCanUseLocation(boolean canUseLocation) {
        PermissionSettings.canUseLocation = canUseLocation;
        try {
            MobadsPermissionSettings.setPermissionLocation(canUseLocation);
        } catch (Throwable e) {

        }
    }

    public static boolean isCanUsePhoneState() {
        if (canUsePhoneState == null) {
            return AppUtils.isAppForeground();
        }
        return canUsePhoneState;
    }

    /**
     * Phone state maps to device-ID reading in both SDKs. Each forwarding call has its own try, so
     * a failure in the Mobads call still lets GlobalSetting receive the value.
     */
    public static void setCanUsePhoneState(boolean canUsePhoneState) {
        PermissionSettings.canUsePhoneState = canUsePhoneState;
        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(canUsePhoneState);
        } catch (Throwable e) {

        }
        //广点通
        try {
            GlobalSetting.setAgreeReadDeviceId(canUsePhoneState);
        } catch (Throwable e) {

        }
    }

    public static boolean isCanUseWifiState() {
        if (canUseWifiState == null) {
            return AppUtils.isAppForeground();
        }
        return canUseWifiState;
    }

    /**
     * Recorded locally only; no SDK is told about it.
     */
    public static void setCanUseWifiState(boolean canUseWifiState) {
        PermissionSettings.canUseWifiState = canUseWifiState;
    }

    public static boolean isCanUseAppList() {
        if (canUseAppList == null) {
            return AppUtils.isAppForeground();
        }
        return canUseAppList;
    }

    /**
     * The app-list flag drives both the Mobads app-list permission and GlobalSetting's
     * install-status collection, each guarded separately.
     */
    public static void setCanUseAppList(boolean canUseAppList) {
        PermissionSettings.canUseAppList = canUseAppList;
        try {
            MobadsPermissionSettings.setPermissionAppList(canUseAppList);
        } catch (Throwable e) {

        }
        //广点通
        try {
            GlobalSetting.setEnableCollectAppInstallStatus(canUseAppList);
        } catch (Throwable e) {

        }
    }

    public static boolean isCanUseNotification() {
        if (canUseNotification == null) {
            return AppUtils.isAppForeground();
        }
        return canUseNotification;
    }

    /**
     * Recorded locally only, like the Wi-Fi and record-audio flags.
     */
    public static void setCanUseNotification(boolean canUseNotification) {
        PermissionSettings.canUseNotification = canUseNotification;
    }

    public static boolean isCanUseAndroidId() {
        if (canUseAndroidId == null) {
            return AppUtils.isAppForeground();
        }
        return canUseAndroidId;
    }

    /**
     * Forwarded only to GlobalSetting; Mobads receives no Android ID setting here.
     */
    public static void setCanUseAndroidId(boolean canUseAndroidId) {
        PermissionSettings.canUseAndroidId = canUseAndroidId;
        try {
            GlobalSetting.setAgreeReadAndroidId(canUseAndroidId);
        } catch (Throwable e) {

        }
    }

    public static boolean isCanUseStorage() {
        if (canUseStorage == null) {
            return AppUtils.isAppForeground();
        }
        return canUseStorage;
    }

    /**
     * Forwarded only to MobadsPermissionSettings.
     */
    public static void setCanUseStorage(boolean canUseStorage) {
        PermissionSettings.canUseStorage = canUseStorage;
        try {
            MobadsPermissionSettings.setPermissionStorage(canUseStorage);
        } catch (Throwable e) {

        }
    }

    public static boolean isCanUsePermissionRecordAudio() {
        if (canUsePermissionRecordAudio == null) {
            return AppUtils.isAppForeground();
        }
        return canUsePermissionRecordAudio;
    }

    public static void setCanUsePermissionRecordAudio(boolean canUsePermissionRecordAudio) {
        PermissionSettings.canUsePermissionRecordAudio = canUsePermissionRecordAudio;
    }

    /**
     * In-memory copy of the OAID; it stays null until getOaid or setOaid first runs.
     */
    private static String oaid;

    /**
     * Reads the preference only while the cache is null. The default "" means that after the first
     * read the cache is non-null, so later calls skip SPUtils.
     */
    public static String getOaid() {
        if (oaid == null) {
            oaid = SPUtils.getInstance().getString("_OAID_", "");
        }
        return oaid;
    }

    /**
     * Updates the cache and persists the value in one step, so a later process reads it back
     * through getOaid.
     */
    public static void setOaid(String oaid) {
        PermissionSettings.oaid = oaid;
        SPUtils.getInstance().put("_OAID_", oaid);
    }
}
