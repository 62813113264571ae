/*
 * Initializes the Huawei ads SDK at most once successfully per process and reports the outcome to
 * callers, both as a custom network init loader for the mediation SDK and through a static entry
 * point. init first rejects non-Huawei devices and builds without the HwAds class, then replays a
 * cached outcome if one exists. Otherwise it queues the listener and, unless an init is already
 * underway, runs the SDK setup and notifies the queued listeners. The static fields are shared
 * state: the pending listeners, an in-progress flag, a cached result and a status code that the
 * load adapters check before requesting ads.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XPropertyUtils;
import com.vallaria.ad.utils.XSystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterConfig extends MediationCustomInitLoader {

    public static String TAG = "adapter_hw";
    /**
     * Listeners collected while no outcome is cached; the loops below notify the ones that are
     * present when setup finishes.
     */
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
    // 是否正在初始化
    private static boolean sIniting;
    /**
     * Null means no attempt has finished yet; true or false is the cached outcome replayed to
     * later callers.
     */
    private static Boolean sIsSuccess;
    /**
     * Read by the load adapters; only CODE_SUCCESS lets them request ads, and the early checks
     * below overwrite it with brand or missing-SDK codes.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;

    public static int getsInitCode() {
        return sInitCode;
    }

    /**
     * 初始化华为sdk
     */
    public static void init(String appId, ISdkInitListener sdkInitListener) {
        // The brand and class checks run before the cache lookup and never set sIsSuccess, so
        // these failures are reported again on every call rather than cached.
        if (!RomUtils.isHuawei()) {
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            XLog.d(TAG, "init 非华为手机不初始化华为广告");
            if (sdkInitListener != null) {
                sdkInitListener.onFailed("非华为手机不初始化华为广告");
            }
            return;
        }
        // Checked by class name so a build without the Huawei SDK fails here instead of throwing
        // when HwAds is first touched.
        boolean hasClass = XSystemUtil.hasClass("com.huawei.hms.ads.HwAds");
        if (!hasClass) {
            XLog.d(TAG, "init 没有集成华为广告SDK");
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            if (sdkInitListener != null) {
                sdkInitListener.onFailed("没有集成华为广告SDK");
            }
            return;
        }
        // A cached failure is replayed with an empty message, not the original exception text.
        if (sIsSuccess != null) {
            // 已经初始化过，直接返回结果
            if (sdkInitListener != null) {
                if (sIsSuccess) {
                    sdkInitListener.onSuccess();
                } else {
                    sdkInitListener.onFailed("");
                }
            }
            return;
        }
        // The listener is queued before the in-progress check so that a caller arriving while
        // setup runs is still reached by the notification loops below.
        if (sdkInitListener != null) {
            sInitCallbackList.add(sdkInitListener);
        }
        if (sIniting) {
            //正在初始化，后续的回调统一处理
            return;
        }
        // Set before any SDK call so that a call to init made before this one finishes only queues
        // its listener.
        sIniting = true;
        try {
            long time = System.currentTimeMillis();
            // 华为sdk初始化
            HwAds.init(AdSdkInfo.sApplication);
            HwAds.setAppInstalledNotify(true);
            HiAd.getInstance(AdSdkInfo.sApplication).enableUserInfo(true);

            // Huawei SDK logging at INFO level is turned on only when the app's own log switch is
            // enabled.
            if (XPropertyUtils.isLogEnabled()) {
                int logLevel = Log.INFO;
                HiAd.getInstance(AdSdkInfo.sApplication).initLog(true, logLevel);
            }

            long timeEnd = System.currentTimeMillis();
            XLog.d(TAG, "Config int use =" + (timeEnd - time));
            // The result fields are updated before listeners run, so a listener that calls init or
            // isInitSuccess sees the final outcome.
            sInitCode = GmConstant.CODE_SUCCESS;
            sIsSuccess = true;
            sIniting = false;
            XLog.d(TAG, "Config Success");
            if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                for (ISdkInitListener sdkInitListenerItem : sInitCallbackList) {
                    if (sdkInitListenerItem != null) {
                        sdkInitListenerItem.onSuccess();
                    }
                }
            }
        } catch (Exception e) {
            XLog.e(TAG, "Config failed: " + e);
            // An exception caches a failure, and the status code goes back to CODE_NOT_INIT, so
            // the adapters keep refusing loads.
            sInitCode = GmConstant.CODE_NOT_INIT;
            sIsSuccess = false;
            sIniting = false;
            if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                for (ISdkInitListener sdkInitListenerItem : sInitCallbackList) {
                    if (sdkInitListenerItem != null) {
                        sdkInitListenerItem.onFailed(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * False both before any attempt finishes and after a failed one.
     */
    public static boolean isInitSuccess() {
        return sIsSuccess != null && sIsSuccess;
    }

    @Override
    public String getNetworkSdkVersion() {
        // Returns an empty string instead of touching HwAds when its classes are absent.
        boolean hasClass = XSystemUtil.hasClass("com.huawei.hms.ads.HwAds");
        if (hasClass) {
            return HwAds.getSDKVersion();
        }
        return "";
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig customInitConfig, Map<String, Object> map) {
        // With no config, init is not attempted and the mediation framework is never told the
        // network is ready.
        if (customInitConfig == null) {
            return;
        }
        // Only success is forwarded through callInitSuccess; the failure callback reports nothing
        // back to the framework.
        init(customInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                AdapterConfig.this.callInitSuccess();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * onFailed receives either the exception message from setup, a fixed reason from the brand or
     * class check, or an empty string when a cached failure is replayed.
     */
    public interface ISdkInitListener {
        void onSuccess();

        void onFailed(String message);
    }

}
