package com.vallaria.ad.ads;

import com.vallaria.ad.utils.XLog;

/**
 * Reports of the SDK inits and of the GroMore custom adapters' failed loads, written to the ad log.
 */
public class GmReportUtils {
    private static final String TAG = "GmReport";

    public static void adSdkInitSuccess(int adSource, long initTime) {
        XLog.i(TAG, "sdk init success source = " + adSource + ", time = " + initTime);
    }

    public static void adFailed(int positionId, String adId, int code, String msg, String platform, String adType) {
        adFailed(positionId, adId, String.valueOf(code), msg, platform, adType);
    }

    public static void adFailed(int positionId, String adId, String code, String msg, String platform, String adType) {
        XLog.e(TAG, "ad failed position = " + positionId + ", adId = " + adId + ", code = " + code
                + ", msg = " + msg + ", platform = " + platform + ", type = " + adType);
    }
}
