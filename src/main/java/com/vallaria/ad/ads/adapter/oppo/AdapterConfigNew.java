/*
 * Initializes the heytap MobAdManager SDK once per process and shares the outcome through static
 * state. init first runs guard checks for device brand, SDK presence and app id, and each failed
 * check records a code in sInitCode. After that it either replays a cached result or queues the
 * caller's listener while a single SDK init runs. The SDK callback sets the code, the cached
 * result and the in-progress flag, then notifies every queued listener. The mediation framework
 * enters through initializeADN, and the load adapters read getsInitCode before loading anything.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XPropertyUtils;
import com.vallaria.ad.utils.XSystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterConfigNew extends MediationCustomInitLoader {
    public static String TAG = "adapter_o";
    public interface ISdkInitListener {
        void onSuccess();
        void onFailed(String error);
    }

    /**
     * Tri-state result: null means no init has finished yet, while true or false is the outcome of
     * a finished SDK init that later calls replay.
     */
    private static Boolean sIsSuccess = null;
    /**
     * True from the moment the SDK init starts until a callback or exception ends it; it stops a
     * second init from starting while one is pending.
     */
    private static boolean sIniting = false;
    /**
     * Listeners waiting for the pending init; each SDK callback walks this list and notifies every
     * entry.
     */
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
    /**
     * Read by the load adapters, which refuse to load unless this equals CODE_SUCCESS; it starts
     * as CODE_NOT_INIT.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;


    /**
     * Holds the last non-empty app id, so a later call with an empty id reuses it.
     */
    private static String sAppId = null;

    public static int getsInitCode() {
        return sInitCode;
    }

    public static void init(String appId, ISdkInitListener listener) {

        // Example: init("abc", a) stores "abc", and a later init(null, b) falls back to "abc"; if
        // no id was ever stored, the empty-id check below fails.
        if(!TextUtils.isEmpty(appId)){
            sAppId = appId;
        }else{
            appId = sAppId;
        }

        // These early returns leave sIsSuccess untouched, so the brand, SDK and app id checks run
        // again on every call.
        if(!RomUtils.isOppo() && !RomUtils.isOneplus()){
            XLog.d(TAG , "init 非Oppo手机不初始化Oppo广告");
            if (listener != null) {
                listener.onFailed("非Oppo手机不初始化Oppo广告");
            }
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            return;
        }


        // Checks for the class by name before touching MobAdManager, so the SDK API is used only
        // when its class is on the classpath.
        if(!XSystemUtil.hasClass("com.heytap.msp.mobad.api.MobAdManager")){
            XLog.d(TAG , "init 没有集成OPPO广告SDK");
            if (listener != null) {
                listener.onFailed("没有集成OPPO广告SDK");
            }
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            return;
        }

        if(TextUtils.isEmpty(appId)){
            XLog.d(TAG , "init 广告AppId为空");
            if (listener != null) {
                listener.onFailed("广告AppId为空");
            }
            sInitCode = GmConstant.CODE_CONFIG_EMPTY;
            return;
        }

        // 已经有初始化结果
        if (sIsSuccess != null) {
            // A finished init answers at once; a cached failure is reported with an empty message,
            // not the original SDK error.
            if (listener != null) {
                if (sIsSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onFailed("");
                }
            }
            return;
        }

        // 正在初始化
        if (listener != null) {
            // The listener is queued before the disable and in-progress checks, so a caller
            // arriving during a pending init is still notified by that init's callback.
            sInitCallbackList.add(listener);
        }

        // A disabled source records CODE_DISABLE and starts no SDK init; the listener queued above
        // gets no callback from this call.
        if(AdSdkInfo.getInstance().isDisableAdSource(16)){
            sInitCode = GmConstant.CODE_DISABLE;
            XLog.d(TAG , "init 广告源被禁止使用");
            return;
        }

        if (sIniting) {
            return;
        }
        sIniting = true;
        long start = System.currentTimeMillis();
        XLog.d(TAG , "Config start AppId = " +  appId);

        try {
            // The SDK's debug mode follows XPropertyUtils.isLogEnabled.
            final InitParams initParams = new InitParams.Builder()
                    .setDebug(XPropertyUtils.isLogEnabled())                     //是否开启debug
                    .build();
            // Passes the application context from AdSdkInfo rather than a caller context.
            MobAdManager.getInstance().init(AdSdkInfo.sApplication, appId, initParams, new IInitListener() {
                @Override
                public void onFailed(String s) {
                    XLog.e(TAG , "Config failed: " + s);
                    sInitCode = GmConstant.CODE_NOT_INIT;
                    sIsSuccess = false;
                    sIniting = false;
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener listener : sInitCallbackList) {
                            if (listener != null) {
                                listener.onFailed(s);
                            }
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    sInitCode = GmConstant.CODE_SUCCESS;
                    sIsSuccess = true;
                    sIniting = false;
                    XLog.d(TAG , "Config suceess");
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener listener : sInitCallbackList) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            XLog.d(TAG , "Config int Exception =" + e);
            // Handles only the case where no callback has reported yet: it records the failure and
            // passes the exception text to each queued listener.
            if (sIniting) {
                sInitCode = GmConstant.CODE_NOT_INIT;
                sIsSuccess = false;
                sIniting = false;
                for (ISdkInitListener callback : sInitCallbackList) {
                    if (callback != null) {
                        callback.onFailed(String.valueOf(e));
                    }
                }
            }
        }
        // Times only the synchronous part of the init call; the SDK callbacks may arrive after
        // this.
        long end = System.currentTimeMillis();
        XLog.d(TAG , "Config int use =" + (end - start));
    }

    public static boolean isInitSuccess() {
        // A null result, meaning no init has finished, counts as not successful.
        return sIsSuccess != null && sIsSuccess;
    }

    @Override
    public String getNetworkSdkVersion() {
        // Returns an empty version string when the SDK class is absent.
        if (XSystemUtil.hasClass("com.heytap.msp.mobad.api.MobAdManager")) {
            return MobAdManager.getInstance().getSdkVerName();
        }
        return "";
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig customInitConfig, Map<String, Object> localExtra) {
        // With no config nothing is initialized. Otherwise the framework's app id goes to init,
        // and only the success path reports back through callInitSuccess.
        if (customInitConfig == null) {
            return;
        }
        //广告源初始化生命周期回调
        AdapterConfigNew.init(customInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                callInitSuccess();
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }
}
