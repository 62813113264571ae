/*
 * Singleton that starts each ad SDK listed in the ad source config and records which ones came up.
 * init(Application, Set, callback) loads config rows from the GreenDao database, or falls back to
 * an assets JSON file. Each row with an appId that is not disabled is dispatched by adSourceId to
 * a per-SDK init method. Each of these checks that the SDK class is present, then sets its has*
 * flag either right away or later from an SDK callback or a delayed pool task. init then takes a
 * one-time OR of the flags into hasAd and hands the caller a map of measured init durations, while
 * the *IfNeed methods and initVivo(String, listener) let callers retry or join initialization
 * later.
 */
package com.vallaria.ad.confusion;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.ads.adapter.oppo.AdapterConfigNew;
import com.vallaria.ad.ads.adapter.xiaomi.AdapterConfig;
import com.vallaria.ad.baidu.BaiduNativeCPUAd;
import com.vallaria.ad.bean.AdConfig;
import com.vallaria.ad.bean.AdSourceConfigListBean;
import com.vallaria.ad.main.PermissionSettings;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XAssentUtils;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XPropertyUtils;
import com.vallaria.ad.utils.XSystemUtil;
import com.vallaria.yoyoplat.sdk.YYSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSdkInfo {

    /**
     * Source ids as they appear in AdSourceConfigListBean.getAdSourceId(); the same ids go to
     * isDisableAdSource and GmReportUtils.adSdkInitSuccess. XIAOMI and XIAOMI_TEST both route to
     * initXiaomi.
     */
    public static final int KS = 10;
    public static final int TOU_TIAO = 3;
    public static final int TENCENT = 2;
    public static final int GRO_MORE = 12;
    public static final int BAIDU = 1;
    public static final int SIGMOB = 13;
    public static final int MBRIDGE = 14;
    public static final int XIAOMI = 19;
    public static final int XIAOMI_TEST = 18;
    public static final int VIVO = 15;
    public static final int OPPO = 16;
    /**
     * Assigned at the start of init; the vivo config and its getImei override pass this
     * Application, so init must run before initVivo(String, listener) is called.
     */
    public static Application sApplication;

    /**
     * Written by initKsDelay and read by initKsIfNeed; while it is empty, initKsIfNeed returns
     * without doing anything.
     */
    private static String sKsAppId;

    public static final String REWARD_K = "BF6B78B8755814B6AC535EEDC2F0CB6BA9DE57688A7944331DF198D7BCD8E4F2769B777E27AE77FE838654EB81F132B1";

    public static final int YOYO_PLAT = 6;
    private static final String TAG = "AdSdkInfo";

    /**
     * Asks PackageManager for this package's label and returns it, or "" if the lookup throws
     * NameNotFoundException; it supplies the appName for the KS SdkConfig.
     */
    public static String getAppName(Context context) {
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            //获取当前的应用，0表示获取基本信息
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            if (applicationInfo != null) {

                appName = (String) packageManager.getApplicationLabel(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    static final int EMPTY = 0;

    private static AdSdkInfo instance;
    /**
     * Per-SDK readiness flags, read through the isHas* getters and combined into hasAd at the end
     * of init.
     */
    private boolean hasTuiA, hasTouTiao, hasBaidu, hasGdt, hasYoyo, hasTencent, hasYoyoPlat, hasAd, hasKS, hasSigmob,hasMbridge,hasVivo,hasOppo,hasXiaomi, hasKaiJia, hasADX;

    /**
     * Set to true by DpsInitListener when the content SDK reports success.
     */
    boolean mIsInitTTDps;

    /**
     * Re-entry guards set before the SDK call and cleared on failure, so a failed attempt can be
     * retried while a started or finished one returns early.
     */
    private boolean startInitTouTiao, startInitTencent;
    private String mChannel, mSubChannel, mGdtAppId, mPangleAppId;
    /**
     * Receives content SDK results through the Dps*Runnable classes; it is separate from
     * mTTInitCallback, which receives TTAdSdk results.
     */
    TTInitCallback mToutiaoCallback;

    /**
     * Stored by reference in init without a copy, so removeDisableAdSource changes the caller's
     * set as well; null means no source is disabled.
     */
    private Set<Integer> mDisableAdSourceIdSet;

    /**
     * Durations in milliseconds; -1 means not measured, and init leaves any negative value out of
     * the map it passes to its callback.
     */
    private long mPangleInitTime = -1;
    private long mBaiduInitTime = -1;
    private long mGmInitTime = -1; // 聚合的初始化数据
    private long mGdtInitTime = -1;
    private long mVivoInitTime = -1;
    private long mOppoInitTime = -1;
    private long mXiaomiInitTime = -1;
    /**
     * Vivo state: the last GmConstant result code, whether an SDK init is in flight, and the
     * cached outcome, which is null until the SDK answers and TRUE or FALSE after that.
     */
    private int mVivoInitCode = GmConstant.CODE_NOT_INIT ;
    private boolean mVivoIniting = false;
    private Boolean isVivoSuccess = null;
    private String mVivoAppId = null;
    /**
     * Listeners waiting for the vivo SDK result; both SDK callbacks walk this list in insertion
     * order.
     */
    private List<IVivoSdkInitListener> sVivoInitCallbackList = new ArrayList<>();



    /**
     * 是否开启渠道包策略
     */
    private boolean channelSwitch;

    /**
     * Receives the TTAdSdk init result; initToutiao posts the call through
     * ThreadUtils.runOnUiThread.
     */
    private TTInitCallback mTTInitCallback;

    /**
     * Creates the single instance lazily, with double-checked locking on the class.
     */
    public static AdSdkInfo getInstance() {
        if (instance == null) {
            synchronized (AdSdkInfo.class) {
                if (instance == null) {
                    instance = new AdSdkInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the BAIDU SDK synchronously, applies the PermissionSettings switches, and
     * publishes the appId to BaiduNativeCPUAd.APP_ID. hasBaidu is set as soon as init() returns,
     * with no SDK callback involved, and mBaiduInitTime includes the permission setters.
     */
    private void initBaidu(Context context, String baiduAppId) {
        XLog.e(" init BAIDU, appid = " + baiduAppId);

        boolean hasClass = XSystemUtil.hasClass("com.baidu.mobads.sdk.api.BDAdConfig");
        if (hasClass) {
            long startTime = System.currentTimeMillis();
            new BDAdConfig.Builder().setAppsid(baiduAppId).build(context).init();
            MobadsPermissionSettings.setPermissionReadDeviceID(PermissionSettings.isCanUsePhoneState());
            //是否允许通过GPS获取用户地理位置
            MobadsPermissionSettings.setPermissionLocation(PermissionSettings.isCanUseLocation());
            //是否允许通过外部存储读取数据
            MobadsPermissionSettings.setPermissionStorage(PermissionSettings.isCanUseStorage());
            //是否允许通过已安装应用列表
            MobadsPermissionSettings.setPermissionAppList(PermissionSettings.isCanUseAppList());
            BaiduNativeCPUAd.APP_ID = baiduAppId;
            hasBaidu = true;
            mBaiduInitTime = System.currentTimeMillis() - startTime;
            XLog.e(" init BAIDU");
        } else {
            XLog.e("not have BAIDU");
        }
    }

    /**
     * 延迟初始化快手
     */
    private void initKsDelay(Context context, String ksAppId) {
        // Below API 23 (M), or without the KS class, the appId is not stored, so later
        // initKsIfNeed calls also do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !XSystemUtil.hasClass("com.kwad.sdk.api.KsAdSDK")) {
            return;
        }
        sKsAppId = ksAppId;
        // Runs the KS init on a cached-pool thread after a 30-second sleep, and it still runs if
        // the sleep is interrupted. hasKS is therefore still false when init computes hasAd.
        ThreadUtils.getCachedPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(30 * 1000); //延迟30s
                } catch (Exception e) {

                }
                initKsIfNeed(context);
            }
        });
    }

    /**
     * Expects the appId in the form "id_key"; for example "123_abc" gives id "123" and key "abc",
     * and "1_2_3" uses "1" and "2" and ignores the rest. An empty value or one without "_" returns
     * before sdk.init, and hasMbridge changes only in the listener.
     */
    private void initMintegral(Application context, String mintegralAppId) {
        boolean hasClass = XSystemUtil.hasClass("com.mbridge.msdk.MBridgeSDK");
        if (hasClass) {

            long startTime = System.currentTimeMillis();
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            if (StringUtils.isEmpty(mintegralAppId)||!mintegralAppId.contains("_")) {
                return;
            }
            String[] split = mintegralAppId.split("_");
            Map<String, String> longSitebanner = sdk.getMBConfigurationMap(split[0], split[1]);
            sdk.init(longSitebanner, context, new SDKInitStatusListener() {
                @Override
                public void onInitFail(String reason) {
                    XLog.e("SDKInitStatusFail", reason);
                    hasMbridge = false;

                }

                @Override
                public void onInitSuccess() {
                    XLog.e("SDKInitStatus", "onInitSuccess");
                    hasMbridge = true;
                   // An elapsed time below zero, as when the wall clock moves backwards, is
                   // reported as -1.
                   long progressTime = System.currentTimeMillis() - startTime;
                    GmReportUtils.adSdkInitSuccess(AdSdkInfo.MBRIDGE, progressTime >= 0 ? progressTime : -1);
                }
            });

        }
    }

    /**
     * setAdult and the personalization switch are applied whenever the class exists, even if the
     * appId is empty or has no "_". The appId uses the same "id_key" format as Mintegral.
     */
    private void initSigmob(Context context, String sigmobAppId) {
        boolean b = XSystemUtil.hasClass("com.sigmob.windad.WindAds");
        if (b) {

            WindAds ads = WindAds.sharedAds();
            ads.setAdult(true);
            ads.setPersonalizedAdvertisingOn(false);
            if (!StringUtils.isEmpty(sigmobAppId) && sigmobAppId.contains("_")) {
                String[] split = sigmobAppId.split("_");
                String windAppId = split[0];
                String windAppKey = split[1];
                // After a 10-second sleep on a pool thread, an SDK that is already initialized is
                // only marked ready; otherwise the SDK is started with a controller that supplies
                // device ids and PermissionSettings flags.
                ThreadUtils.getCachedPool().execute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10 * 1000); //延迟10s
                        } catch (Exception e) {

                        }
                        if (ads.isInit()) {
                            hasSigmob = true;
                            XLog.e(" init SIGMOB isInit");
                        } else {
                            XLog.e(" init SIGMOB startWithOptions");
                            WindAdOptions options = new WindAdOptions(windAppId, windAppKey).setCustomController(new WindCustomController() {

                                @Override
                                public String getDevImei() {
                                    return XSystemUtil.getIMEI(context);
                                }

                                @Override
                                public boolean isCanUseLocation() {
                                    return PermissionSettings.isCanUseLocation();
                                }

                                @Override
                                public boolean isCanUsePhoneState() {
                                    return PermissionSettings.isCanUsePhoneState();
                                }

                                @Override
                                public boolean isCanUseAndroidId() {
                                    return PermissionSettings.isCanUseAndroidId();
                                }

                                @Override
                                public boolean isCanUseAppList() {
                                    return PermissionSettings.isCanUseAppList();
                                }

                                @Override
                                public String getAndroidId() {
                                    return XSystemUtil.getAndroidId(context);
                                }

                                @Override
                                public String getDevOaid() {
                                    return PermissionSettings.getOaid();
                                }
                            });

                            // hasSigmob takes the boolean that startWithOptions returns.
                            hasSigmob = ads.startWithOptions(context, options);
                        }

                        XLog.e(" init SIGMOB hasSigmob = " + hasSigmob);

                    }
                });
            }
            // Runs before the delayed task, so it logs hasSigmob as it stood before this call's
            // start attempt.
            XLog.e(" init SIGMOB hasSigmob = " + hasSigmob);
        }
    }

    /**
     * The appId is stored before the started guard, so initToutiaoIfNeed and initGroMoreIfNeed
     * retry with the most recent id.
     */
    private void initToutiao(Context context, String touTiaoAppId) {
        if (TextUtils.isEmpty(touTiaoAppId)) {
            XLog.e(TAG, "init TOU_TIAO appId is empty");
            return;
        }
        mPangleAppId = touTiaoAppId;
        if (startInitTouTiao) {
            return;
        }

        boolean hasTouTiaoJar = XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.TTAdSdk");
        if (!hasTouTiaoJar) {
            XLog.e(TAG, "not has TOU_TIAO jar");
            return;
        }

        // If TTAdManagerHolder reports it is already initialized, the flag is set and init is not
        // called again.
        if (TTAdManagerHolder.hasInit() || TTAdManagerHolder.isInitSuccess()) {
            XLog.e(TAG, "init TOU_TIAO isInitSuccess");
            hasTouTiao = true;
            initTouTiaoDps(context, touTiaoAppId);
            return;
        }
        try {
            // The guard is set before the call so a second initToutiao returns early at the
            // startInitTouTiao check. The fail callback and the catch clear it so a later attempt
            // can run.
            startInitTouTiao = true;
            XLog.e(TAG, "init TOU_TIAO appId = " + touTiaoAppId);
            long startTime = System.currentTimeMillis();
            TTAdManagerHolder.init(context, touTiaoAppId, mChannel, mSubChannel, new TTAdSdk.InitCallback() {
                @Override
                public void fail(int i, String s) {
                    hasTouTiao = false;
                    startInitTouTiao = false;
                    XLog.e(TAG, "init TOU_TIAO fail：" + s);
                    // The client callback is posted to ThreadUtils.runOnUiThread, so it does not run on the
                    // SDK callback thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mTTInitCallback != null) {
                                mTTInitCallback.fail(i, s);
                            }
                        }
                    });
                }

                @Override
                public void success() {
                    XLog.e(TAG, "init TOU_TIAO success");
                    hasTouTiao = true;
                    // mTTInitCallback is read when the posted runnable runs, so a callback set
                    // after the post but before it runs still receives success.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mTTInitCallback != null) {
                                mTTInitCallback.success();
                            }
                        }
                    });

                    // Success is reported under GRO_MORE, because TOU_TIAO and GRO_MORE share this
                    // path.
                    long progressTime = System.currentTimeMillis() - startTime;
                    GmReportUtils.adSdkInitSuccess(AdSdkInfo.GRO_MORE, progressTime >= 0 ? progressTime : -1);

                    initTouTiaoDps(context, touTiaoAppId);
                }
            });
            // Measures only the synchronous TTAdManagerHolder.init call, not the time until
            // success arrives.
            mPangleInitTime = System.currentTimeMillis() - startTime;
        } catch (Throwable t) {
            startInitTouTiao = false;
            hasTouTiao = false;
            XLog.e(TAG, "init TOU_TIAO exception: " + t);
        }
    }

    private void initTouTiaoDps(Context context, String touTiaoAppId) {
    }

    /**
     * Maps a source id to its report name; ids with no case, such as YOYO_PLAT (6) or XIAOMI_TEST
     * (18), fall back to the decimal string, for example "6".
     */
    public String getAdSourceStr(int adSourceId) {
        String sourceStr = String.valueOf(adSourceId);
        switch (adSourceId) {
            case BAIDU: //百度
                sourceStr = "baidu";
                break;
            case TENCENT: //广点通
                sourceStr = "gdt";
                break;
            case TOU_TIAO://头条
                sourceStr = "pangle";
                break;
            case GRO_MORE: //聚合
                sourceStr = "gromore";
                break;
            case KS: //快手
                sourceStr = "ks";
                break;
            case SIGMOB:
                sourceStr = "sigmob";
                break;
            case MBRIDGE:
                sourceStr = "mintegral";
                break;
            case VIVO:
                sourceStr = "vivo";
                break;
            case OPPO:
                sourceStr = "oppo";
                break;
            case XIAOMI:
                sourceStr = "xiaomi";
                break;
        }
        return sourceStr;
    }

    public String getChannelCode() {
        return mChannel;
    }

    public String getGdtAppId() {
        return mGdtAppId;
    }

    public String getPangleAppId() {
        return mPangleAppId;
    }

    /**
     * Reuses whatever disable set an earlier init stored, which is null on the first call, and
     * passes no callback.
     */
    public void init(Application application) {
        init(application, mDisableAdSourceIdSet, null);
    }

    /**
     * hasTencent, not hasGdt, is set once GDTAdSdk.init returns without throwing; a throw clears
     * the guard so the call can be retried.
     */
    public void initGDTAdSdk(Context context, String tencentAppId) {
        if (startInitTencent) {
            return;
        }

        boolean hasGdtJar = XSystemUtil.hasClass("com.qq.e.comm.managers.GDTAdSdk");
        if (!hasGdtJar) {
            return;
        }

        try {
            startInitTencent = true;
            long startTime = System.currentTimeMillis();
            XLog.e(" init TENCENT");
            GDTAdSdk.init(context, tencentAppId);
            hasTencent = true;
            mGdtInitTime = System.currentTimeMillis() - startTime;
        } catch (Throwable e) {
            hasTencent = false;
            startInitTencent = false;
            e.printStackTrace();
        }

    }

    /**
     * Calls initToutiao only while no success has been recorded and an appId is known. init also
     * stores the appId of a disabled TOU_TIAO or GRO_MORE row, so this can start a source that
     * init skipped.
     */
    public void initGroMoreIfNeed(Context context) {
        if (hasTouTiao || TextUtils.isEmpty(mPangleAppId)) {
            return;
        }
        initToutiao(context, mPangleAppId);
    }

    /**
     * Proceeds only while KS has not reported success, an appId was stored by initKsDelay, and the
     * class exists. hasKS changes only in KsInitCallback or when init throws, so repeated calls
     * retry after a failure.
     */
    public void initKsIfNeed(Context context) {
        if (hasKS || TextUtils.isEmpty(sKsAppId) || !XSystemUtil.hasClass("com.kwad.sdk.api.KsAdSDK")) {
            return;
        }

        try {
            XLog.e(" init KS start");
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(sKsAppId)
                    .appName(getAppName(context)) // 应用名称
                    .showNotification(true)  // 是否显示Notification通知
                    .debug(XPropertyUtils.isLogEnabled()) // 日志开关
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onFail(int code, String msg) {
                            hasKS = false;
                        }

                        @Override
                        public void onSuccess() {
                            hasKS = true;
                        }
                    })
                    .customController(new KsCustomController() {
                        @Override
                        public String getAndroidId() {
                            return XSystemUtil.getAndroidId(context);
                        }
                    })
                    .build());
            XLog.e(" init KS :" + sKsAppId);
        } catch (Exception e) {
            hasKS = false;
            e.printStackTrace();
        }
    }

    /**
     * Needs the mediation custom-loader class and hands the appId to AdapterConfigNew.
     * mOppoInitTime is set only in onSuccess, so init's callback map includes oppo only if success
     * arrived first. Exceptions are swallowed and hasOppo keeps its value.
     */
    public void initOppo(String oppoAppId) {
        try {
            if (!XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader")) {
                XLog.e(TAG, "not have MediationCustomInitLoader");
                return;
            }
            long startTime = System.currentTimeMillis();
            AdapterConfigNew.init(oppoAppId, new AdapterConfigNew.ISdkInitListener() {
                @Override
                public void onSuccess() {
                    hasOppo = true;
                    long progressTime = System.currentTimeMillis() - startTime;
                    progressTime = progressTime < 0 ? -1 : progressTime;
                    mOppoInitTime = progressTime;
                    GmReportUtils.adSdkInitSuccess(AdSdkInfo.OPPO, progressTime);
                }

                @Override
                public void onFailed(String msg) {
                    hasOppo = false;
                }
            });
        } catch (Throwable t) {

        }
    }

    public void initToutiaoIfNeed(Context context) {
        if (hasTouTiao || TextUtils.isEmpty(mPangleAppId)) {
            return;
        }
        initToutiao(context, mPangleAppId);
    }

    /**
     * Wraps the listener form of initVivo. hasVivo is set only on success and failures are
     * ignored; mVivoInitTime covers only the synchronous part of the call.
     */
    public void initVivo(String vivoAppId) {
        long startTime = System.currentTimeMillis();
        initVivo(vivoAppId, new IVivoSdkInitListener() {
            @Override
            public void onSuccess() {
                hasVivo = true;
                long progressTime = System.currentTimeMillis() - startTime;
                GmReportUtils.adSdkInitSuccess(AdSdkInfo.VIVO, progressTime >= 0 ? progressTime : -1);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
        mVivoInitTime = System.currentTimeMillis() - startTime;
    }

    /**
     * Same flow as initOppo, but it uses AdapterConfig, hasXiaomi and mXiaomiInitTime.
     */
    public void initXiaomi(String xiaomiAppId) {
        try {
            if (!XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader")) {
                XLog.e(TAG, "not have MediationCustomInitLoader");
                return;
            }
            long startTime = System.currentTimeMillis();
            AdapterConfig.init(xiaomiAppId, new AdapterConfig.ISdkInitListener() {
                @Override
                public void onSuccess() {
                    hasXiaomi = true;
                    long progressTime = System.currentTimeMillis() - startTime;
                    progressTime = progressTime < 0 ? -1 : progressTime;
                    mXiaomiInitTime = progressTime;
                    GmReportUtils.adSdkInitSuccess(AdSdkInfo.XIAOMI, progressTime);
                }

                @Override
                public void onFailed(String msg) {
                    hasXiaomi = false;
                }
            });
        } catch (Throwable t) {

        }
    }

    public boolean isChannelSwitch() {
        return channelSwitch;
    }

    public boolean isDisableAdSource(int adSourceId) {
        return mDisableAdSourceIdSet != null && mDisableAdSourceIdSet.contains(adSourceId);
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public boolean isHasBaidu() {
        return hasBaidu;
    }

    public boolean isHasGdt() {
        return hasGdt;
    }

    /**
     * Returns hasTouTiao, because GRO_MORE is initialized through initToutiao.
     */
    public boolean isHasGroMore() {
        return hasTouTiao;
    }

    public boolean isHasKS() {
        return hasKS;
    }

    public boolean isHasKaiJia() {
        return hasKaiJia;
    }

    public boolean isHasMbridge() {
        return hasMbridge;
    }

    public boolean isHasOppo() {
        return hasOppo;
    }

    public boolean isHasSigmob() {
        return hasSigmob;
    }

    public boolean isHasTencent() {
        return hasTencent;
    }

    public boolean isHasTouTiao() {
        return hasTouTiao;
    }

    public boolean isHasTuiA() {
        return hasTuiA;
    }

    public boolean isHasVivo() {
        return hasVivo;
    }

    public boolean isHasXiaomi() {
        return hasXiaomi;
    }

    public boolean isHasYoyo() {
        return hasYoyo;
    }

    public boolean isHasYoyoPlat() {
        return hasYoyoPlat;
    }

    public boolean isStartInitTouTiao() {
        return startInitTouTiao;
    }

    /**
     * Removes the id from the set init stored, which is the caller's own object; a later initVivo
     * then no longer treats that source as disabled.
     */
    public void removeDisableAdSource(int adSourceId) {
        if (mDisableAdSourceIdSet != null) {
            mDisableAdSourceIdSet.remove(adSourceId);
        }
    }

    public void setChannelCode(String channelCode) {
        this.mChannel = channelCode;
    }

    public void setChannelSwitch(boolean channelSwitch) {
        this.channelSwitch = channelSwitch;
    }

    public void setHasKS(boolean hasKS) {
        this.hasKS = hasKS;
    }

    public void setSubChannelCode(String subChannel) {
        this.mSubChannel = subChannel;
    }

    public void setTTInitCallback(TTInitCallback callback) {
        this.mTTInitCallback = callback;
    }

    public void setTouTiaoCallback(TTInitCallback touTiaoCallback) {
        this.mToutiaoCallback = touTiaoCallback;
    }

    public void init(Application context, Set<Integer> disableAdSourceIds) {
        init(context, disableAdSourceIds, null);
    }

    /**
     * Main entry point: load configs, start each enabled SDK in list order, take the hasAd
     * snapshot, then report timings to callBack.
     */
    public void init(Application application, Set<Integer> disableAdSourceIds, YoYoAdManager.IAdInitCallBack callBack) {
        sApplication = application;
        this.mDisableAdSourceIdSet = disableAdSourceIds;
        long startTime = System.currentTimeMillis();
        XLog.e(TAG, "yoyo init ad " + startTime);
        List<AdSourceConfigListBean> adSourceConfigListBeans = null;
        // Without a DAO session it returns before any SDK init, and callBack is never invoked.
        if (GreenDaoManager.getInstance().getDaoSession() == null) {
            return;
        }
         adSourceConfigListBeans =  GreenDaoManager.getInstance().getDaoSession().getAdSourceConfigListBeanDao().loadAll();
        XLog.e(TAG," adSourceConfigListBeans = " + adSourceConfigListBeans.toString());
        // If the database has no rows, it falls back to yoyo_ad_config.json in assets; a read or
        // parse error is swallowed and adConfig stays null.
        if(adSourceConfigListBeans == null || adSourceConfigListBeans.size()==0){
            AdConfig adConfig = null;
            try {
                String adConfigStr = XAssentUtils.getJsonFromAssent(application, "yoyo_ad_config.json");
                if (!TextUtils.isEmpty(adConfigStr)) {
                    adConfig = (AdConfig) GsonUtils.fromJson(adConfigStr, AdConfig.class);
                }
            } catch (Exception e) {
            }

            if (adConfig != null) {
                AdConfig.RespDataBean respData = (AdConfig.RespDataBean) adConfig.getResp_data();
                // The asset config is used only when its media pkgName starts with this app's
                // package name; for package "com.x.y", "com.x.y" and "com.x.y.lite" are accepted
                // and "com.x" is not.
                if (respData != null && respData.getMedia() != null && respData.getMedia().getPkgName() != null && respData.getMedia().getPkgName().startsWith(application.getPackageName())) {
                    adSourceConfigListBeans = respData.getAdSourceConfigList();
                }
            }
        }



        XLog.e(TAG, "init " + (System.currentTimeMillis() - startTime));
        for (AdSourceConfigListBean adSourceConfigListBean : adSourceConfigListBeans) {
            String appId = adSourceConfigListBean.getAppId();
            int adSourceId = adSourceConfigListBean.getAdSourceId();
            XLog.e(TAG, "getAdSourceId = " + adSourceId);
            // Rows without an appId are skipped before the disable check, so their ids are never
            // remembered.
            if (StringUtil.isNull(appId)) {
                continue;
            }
            //判断禁止使用平台
            if (disableAdSourceIds != null && disableAdSourceIds.size() > 0 && disableAdSourceIds.contains(adSourceId)) {
                XLog.e(TAG, "disableAdSourceId " + adSourceId);
                if (adSourceId == TOU_TIAO || adSourceId == GRO_MORE) {
                    mPangleAppId = appId;
                }
                continue;
            }
            // Ids with no case are ignored; KS and Sigmob only schedule delayed work here.
            switch (adSourceId) {
                case BAIDU: //百度
                    initBaidu(application, appId);
                    break;
                case TENCENT: //广点通
                    initGDTAdSdk(application, appId);
                    break;
                case XIAOMI://小米
                case XIAOMI_TEST://小米测试
                    initXiaomi(appId);
                    break;
                case VIVO://vivo
                    initVivo(appId);
                    break;
                case OPPO://oppo
                    initOppo(appId);
                    break;
                case TOU_TIAO://头条
                case GRO_MORE: //聚合
                    initToutiao(application, appId);
                    break;
                case KS: //快手
                    initKsDelay(application, appId);
                    break;
                case SIGMOB:
                    initSigmob(application, appId);
                    break;
                case MBRIDGE:
                    initMintegral(application, appId);
                    break;

                case YOYO_PLAT:
                    // YOYO_PLAT initializes synchronously, and the flag becomes true once
                    // YYSdk.init returns without throwing.
                    if (XSystemUtil.hasClass("com.vallaria.yoyoplat.sdk.YYSdk")) {
                        try {
                            YYSdk.getInstance().init(application, appId);
                            XLog.e(" init YOYO_PLAT");
                            hasYoyoPlat = true;
                        } catch (Throwable t) {
                            hasYoyoPlat = false;
                            t.printStackTrace();
                        }
                    }
                    break;
            }
        }

        // A one-time snapshot, never recomputed, that isHasAd returns. Flags set later by
        // callbacks or delayed tasks (KS, Sigmob, Mintegral, vivo, oppo, xiaomi, and TTAdSdk
        // success) count only if they were already true at this point.
        hasAd = hasBaidu || hasGdt || hasTouTiao
                || hasYoyoPlat || hasYoyo || hasTencent
                || hasTuiA || hasKS || hasSigmob
                || hasMbridge  || hasVivo || hasOppo || hasXiaomi;

        XLog.e(TAG, " hasTouTiao " + hasTouTiao + ", hasTencent " + hasTencent + ", hasYoyoPlat " + hasYoyoPlat + ", hasKS " + hasKS);
        XLog.e(TAG, "init  1 " + (System.currentTimeMillis() - startTime));
        // Only non-negative durations go into the map; for example, if only BAIDU was measured, at
        // 12 ms, the callback gets {"init_time_baidu"=12}.
        if (callBack != null) {
            Map<String, Long> initTimeMap = new HashMap<>();

            if(mPangleInitTime >= 0){
                initTimeMap.put("init_time_pangle" , mPangleInitTime);
            }
            if(mBaiduInitTime >= 0){
                initTimeMap.put("init_time_baidu" , mBaiduInitTime);
            }
            if(mGmInitTime >= 0){
                initTimeMap.put("init_time_gm" , mGmInitTime);
            }
            if(mGdtInitTime >= 0){
                initTimeMap.put("init_time_gdt" , mGdtInitTime);
            }
            if(mVivoInitTime >= 0){
                initTimeMap.put("init_time_vivo" , mVivoInitTime);
            }
            if(mOppoInitTime >= 0){
                initTimeMap.put("init_time_oppo" , mOppoInitTime);
            }
            if(mXiaomiInitTime >= 0){
                initTimeMap.put("init_time_xiaomi" , mXiaomiInitTime);
            }
            callBack.initEnd(initTimeMap);
        }
    }

    /**
     * Order of checks: store a non-empty id (an empty argument keeps the earlier id), SDK class,
     * id present, cached result, queue the listener, disabled source, in-flight init, and only
     * then start the SDK.
     */
    public void initVivo(String vivoAppId, IVivoSdkInitListener listener) {
        if (!TextUtils.isEmpty(vivoAppId)) {
            mVivoAppId = vivoAppId;
        }
        if (!XSystemUtil.hasClass("com.vivo.mobilead.manager.VInitCallback")) {
            XLog.d(TAG,"init 没有集成vivo广告SDK");
            mVivoInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            if (listener != null) {
                listener.onFailed(mVivoInitCode,"没有集成vivo广告SDK");
            }
            return;
        }

        if (TextUtils.isEmpty(mVivoAppId)) {
            XLog.d(TAG,"init 广告AppId为空");
            mVivoInitCode = GmConstant.CODE_CONFIG_EMPTY;
            if (listener != null) {
                listener.onFailed(mVivoInitCode,"广告AppId为空");
            }
            return;
        }

        // Once the SDK has answered, callers are answered at once from the cache and are not
        // queued; a cached failure comes with the stored code and an empty message, and no new SDK
        // init is attempted.
        if (isVivoSuccess != null) {
            if (listener != null) {
                if (isVivoSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(mVivoInitCode,"");
                }
            }
            return;
        }

        // The listener is queued before the disabled and in-flight checks, so a caller that
        // arrives during an in-flight init still hears the eventual result.
        if (listener != null) {
            sVivoInitCallbackList.add(listener);
        }

        if (getInstance().isDisableAdSource(AdSdkInfo.VIVO)) {
            mVivoInitCode = GmConstant.CODE_DISABLE;
            XLog.d(TAG,"init 广告源被禁止使用");
            if (listener != null) {
                listener.onFailed(mVivoInitCode,"广告源被禁止使用");
            }
            return;
        }

        // Only one SDK init runs at a time; later callers just wait in sVivoInitCallbackList.
        if (mVivoIniting) {
            return;
        }
        mVivoIniting = true;
        long startTime = System.currentTimeMillis();
        XLog.d(TAG,"Config start AppId = " + mVivoAppId);

        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(mVivoAppId)
                .setDebug(XPropertyUtils.isLogEnabled())
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override

                    public String getImei() {
                        return XSystemUtil.getIMEI(sApplication);
                    }


                    @Override
                    public boolean isCanUseLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }


                    // Returns the superclass's default location.
                    @Override
                    public VLocation getLocation() {
                        return super.getLocation();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return PermissionSettings.isCanUseStorage();
                    }


                    @Override
                    public boolean isCanPersonalRecommend() {
                        // 是否允许个性化广告推荐
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return PermissionSettings.isCanUseAppList();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return PermissionSettings.isCanUseWifiState();
                    }

                }).build();

        // Both SDK callbacks store the outcome, clear mVivoIniting, and then notify every queued
        // listener.
        VivoAdManager.getInstance().init(sApplication, config, new VInitCallback() {
            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                XLog.e(TAG, "Config failed: " + vivoAdError.toString());
                // On failure the stored code is CODE_NOT_INIT, not a code taken from vivoAdError.
                mVivoInitCode = GmConstant.CODE_NOT_INIT;
                isVivoSuccess = Boolean.FALSE;
                mVivoIniting = false;

                if(sVivoInitCallbackList != null && !sVivoInitCallbackList.isEmpty()){
                    for(IVivoSdkInitListener l : sVivoInitCallbackList){
                        if(l != null ){
                            l.onFailed(mVivoInitCode,vivoAdError!=null?vivoAdError.getMsg():"");
                        }
                    }
                }
            }

            @Override
            public void suceess() {
                mVivoInitCode = GmConstant.CODE_SUCCESS;
                isVivoSuccess = Boolean.TRUE;
                mVivoIniting = false;
                XLog.d(TAG,"Config suceess");
                if(sVivoInitCallbackList != null && !sVivoInitCallbackList.isEmpty()){
                    for(IVivoSdkInitListener l : sVivoInitCallbackList){
                        if(l != null ){
                            l.onSuccess();
                        }
                    }
                }
            }
        });
        XLog.d(TAG,"Config int use =" + (System.currentTimeMillis()-startTime));

    }

    public void setOAID(Context context, String oaid) {
    }


    /**
     * Used both for mTTInitCallback (TTAdSdk init) and for mToutiaoCallback (content SDK init
     * through DpsInitListener).
     */
    public interface TTInitCallback {
        void fail(int code, String msg);

        void success();
    }

    /**
     * onFailed receives a GmConstant code such as CODE_NOT_HAVE_SDK, CODE_CONFIG_EMPTY,
     * CODE_DISABLE or CODE_NOT_INIT.
     */
    public interface IVivoSdkInitListener{
        void onFailed(int code, String errorMsg);

        void onSuccess();
    }

}
