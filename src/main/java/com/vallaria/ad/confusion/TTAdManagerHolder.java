/*
 * Starts the ByteDance ad SDK once per process, with mediation turned on, and gives access to its
 * manager afterwards. init builds a TTAdConfig from the app id, channel, sub-channel and an
 * optional local JSON asset, then calls TTAdSdk.init. Privacy questions from the SDK are answered
 * by PermissionSettings. A static flag is set once init has been called. get and create depend on
 * it and throw until init has run.
 */
package com.vallaria.ad.confusion;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.vallaria.ad.main.PermissionSettings;
import com.vallaria.ad.utils.ActivityUtils;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XPropertyUtils;
import com.vallaria.ad.utils.XSystemUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Set to true as soon as TTAdSdk.init returns, not when the callback reports success; use
     * isInitSuccess to learn whether the SDK actually started.
     */
    private static boolean sInit;

    public static boolean isInit() {
        return sInit;
    }


    /**
     * Repeat calls are ignored while sInit is true, so a second call with another app id or
     * callback has no effect. The check-then-set is not synchronized.
     */
    private static void doInit(Context context, String ttAppId, String channel, String subchannel, TTAdSdk.InitCallback initCallback) {
        if (!sInit) {
            TTAdConfig config=buildConfig(context, ttAppId,channel,subchannel);
            TTAdSdk.init(context, config,initCallback);
            sInit = true;
        }
    }


    /**
     * Looks for an asset named site_config_ plus the app id; for app id 5001 that is
     * site_config_5001. If the asset is missing, empty or not valid JSON, the local config stays
     * null and setup goes on without it.
     */
    private static TTAdConfig buildConfig(Context context, String ttAppId, String channel, String readVideo) {
        JSONObject customLocalConfig = null;
        try {
            String json = getJson("site_config_"+ttAppId, context);
            XLog.d("GroMoreAdManagerHolder","json = "+json);
            if (!TextUtils.isEmpty(json)) {
                customLocalConfig = new JSONObject(json);
            }
        } catch (Exception e) {
            XLog.d("GroMoreAdManagerHolder","JSONObject Exception = "+e);
        }
        MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment=new MediationConfigUserInfoForSegment();
        mediationConfigUserInfoForSegment.setChannel(channel);
        // The sub-channel is set only when readVideo is non-empty; the channel is always set, even
        // when null.
        if (!TextUtils.isEmpty(readVideo)){
            mediationConfigUserInfoForSegment.setSubChannel(readVideo);
        }
        // The anonymous IMediationConfig can only capture effectively final locals, and
        // customLocalConfig is reassigned inside the try, so a final copy is taken.
        JSONObject finalCustomLocalConfig = customLocalConfig;
        return new TTAdConfig.Builder()
                .appId(ttAppId)
                .useTextureView(true)
                .appName(ActivityUtils.getAppName(context))
                .titleBarTheme(0)
                .allowShowNotify(true)
                .directDownloadNetworkType(4, 3, 5, 6)
                .supportMultiProcess(false)
                .useMediation(true)
                .debug(XPropertyUtils.isLogEnabled())
                .customController(new TTCustomController() {

                    @Override
                    public boolean isCanUseWifiState() {
                        return PermissionSettings.isCanUseWifiState();
                    }

                    @Override
                    public String getAndroidId() {
                        return XSystemUtil.getAndroidId(context);
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        // Fixed answers: personalized ads are not limited and programmatic
                        // recommendation is on, whatever the user settings are.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {return false;}
                            @Override
                            public boolean isProgrammaticRecommend() {return true;}
                        };
                    }

                    @Override
                    public boolean alist() {
                        return PermissionSettings.isCanUseAppList();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return PermissionSettings.isCanUseStorage();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return PermissionSettings.isCanUseAndroidId();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return PermissionSettings.isCanUsePermissionRecordAudio();
                    }

                })
                .setMediationConfig(new IMediationConfig() {
                    @Override
                    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
                        return mediationConfigUserInfoForSegment;
                    }

                    @Override
                    public JSONObject getCustomLocalConfig() {
                        return finalCustomLocalConfig;
                    }

                    @Override
                    public String wxAppId() {
                        return null;
                    }

                    @Override
                    public boolean isOpenAdnTest() {
                        return false;
                    }

                    @Override
                    public Map<String, Object> getLocalExtra() {
                        return null;
                    }

                    @Override
                    public boolean isSupportH265() {
                        return false;
                    }

                    @Override
                    public boolean isSupportSplashZoomout() {
                        return false;
                    }

                    @Override
                    public boolean isWxInstalled() {
                        return false;
                    }

                    @Override
                    public boolean getHttps() {
                        return false;
                    }

                    @Override
                    public String getOpensdkVer() {
                        return null;
                    }

                    @Override
                    public String getPublisherDid() {
                        return null;
                    }



                })
                .build();
    }

    public static boolean hasInit() {
        return sInit;
    }


    /**
     * Throws RuntimeException if called before init. Once the flag is set it returns the SDK's
     * manager, even if SDK startup later fails.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();

    }

    public static void init(Context context,String ttAppId,String channel,String readVideo, TTAdSdk.InitCallback initCallback) {
        doInit(context,ttAppId,channel,readVideo,initCallback);
    }

    /**
     * Inherits get's precondition, so calling it before init throws.
     */
    public static TTAdNative create(Context context) {
        return get().createAdNative(context);
    }

    /**
     * Any exception from the SDK query is treated as not initialised, so callers get false instead
     * of a crash.
     */
    public static boolean isInitSuccess() {
        try {
            return TTAdSdk.isInitSuccess();
        }catch (Exception e){
            return false;
        }
    }



    /**
     * Reads an asset line by line and joins the lines with no separators, because readLine drops
     * line endings. Any failure, including a missing asset, is logged and returns an empty string
     * instead of throwing.
     */
    public static String getJson(String jsonName, Context context){

        try {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream stream = context.getAssets().open(jsonName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    stream));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        }catch (Exception e){
            XLog.d("GroMoreAdManagerHolder","getJson Exception = "+e);
            return "";
        }

    }
}
