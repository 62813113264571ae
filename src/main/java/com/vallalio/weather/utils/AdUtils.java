/*
 * Loads, caches and shows ads through a mediation SDK, and reports analytics events at each stage
 * of an ad's life. The request methods install a listener for one ad format and mark the key as in
 * flight in a shared timestamp map. When a request succeeds, the returned ad goes into a
 * time-stamped cache. The show methods take an ad from that cache or, when none is ready, request
 * one under a separate offset key and then show it. All state is static and shared: two cache maps
 * guarded by one lock, the in-flight map, a single loading dialog with its timeout, and
 * once-per-process flags used for first-launch reports. Each SDK callback fans out to the caller's
 * callback, named event reports and the JSON reports built by the report methods below.
 */
package com.vallalio.weather.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.thinkingdata.analytics.i.a;

import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.config.AppConfig;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.app.util.KvStoreUtil;
import com.vallalio.weather.app.util.MusicPlayerUtil;
import com.vallalio.weather.commonfunction.antifraud.AdAntiFraudUtils;
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils;
import com.vallalio.weather.commonfunction.attribution.AdShowAttributionReporter;
import com.vallalio.weather.data.model.bean.AdConfigBean;
import com.vallalio.weather.data.model.bean.AdReportBean;
import com.vallalio.weather.data.model.bean.EcpmBean;
import com.vallalio.weather.helper.nativead.NativeAdView;
import com.vallalio.weather.ui.activity.SplashActivity;
import com.vallalio.weather.ui.fragment.HomeFragment;
import com.vallalio.weather.ui.widget.dialog.PagLoadingDialog;
import com.vallalio.weather.viewmodel.request.AdReportViewModel;
import com.zenvora.qqtq.R;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.IAdBannerListener;
import com.vallaria.ad.main.IAdInteractionListener;
import com.vallaria.ad.main.IAdRewardVideoListener;
import com.vallaria.ad.main.IAdView;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.DensityUtil;
import com.vallaria.ad.utils.ListUtils;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.common.utils.YLog;
import com.vallalio.weather.app.util.SystemUtil2;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import toast.core.widget.ToastKit;

/**
 * 广告加载展示工具类
 */
public class AdUtils {

    /**
     * Fallback activity for the show path when a caller passes null, set through setActivity. It
     * is held weakly so this static field never keeps a destroyed screen alive, and getActivity
     * also rejects an activity that is finishing.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Ready ads keyed by ad id, or by ad id plus 10000 for ads fetched by a forced request from
     * the show path. Entries are written by cacheAd and read only through getAdFromCache, and they
     * are kept in step with adCacheTime under the same lock.
     */
    private static Map<Integer, YoYoAd> adCache = new HashMap<>();
    /**
     * Time in milliseconds at which each adCache entry was stored. getAdFromCache treats an entry
     * as expired once this is 30 minutes or more in the past, and then drops both the time and the
     * ad.
     */
    private static Map<Integer, Long> adCacheTime = new HashMap<>();
    /**
     * Start time of the request in flight for each key. When a request finishes, 0L is written
     * instead of removing the key; isRequesting then sees a gap of the whole epoch time, far
     * beyond one minute, and reports the key as idle. A request that never calls back stops
     * blocking new requests after 60 seconds.
     */
    private static Map<Integer, Long> requestingTime = new HashMap<>();
    /**
     * Monitor shared by adCache and adCacheTime so that an ad and its timestamp are added and
     * removed together.
     */
    private static final Object lock = new Object();
    /**
     * Created lazily by initReportViewModel and kept for the process lifetime.
     */
    private static AdReportViewModel reportViewModel;

    /**
     * At most one loading dialog exists at a time. showLoadingDialog releases any previous dialog
     * before it creates a new one, and dismissLoading releases the dialog and clears this field.
     */
    private static PagLoadingDialog loadingDialog;
    /**
     * Timer that closes the loading dialog after 5 seconds. It is disposed by dismissLoading, so a
     * timer left over from an earlier dialog cannot close a later one.
     */
    private static Disposable timeoutDisposable;

    /**
     * These ten flags form one pair for each report kind (request, request end, show, click,
     * close). The first flag of a pair covers placement 1 and the second covers placement 17. A
     * flag turns true the first time its report is sent with is_new_guide true on a first app
     * launch. Because the flags are static, they reset only when the process restarts.
     */
    private static boolean requestFirstShown = false;
    private static boolean requestInteractionFirstShown = false;
    private static boolean requestEndFirstShown = false;
    private static boolean requestEndInteractionFirstShown = false;
    private static boolean showFirstShown = false;
    private static boolean showInteractionFirstShown = false;
    private static boolean clickFirstShown = false;
    private static boolean clickInteractionFirstShown = false;
    private static boolean closeFirstShown = false;
    private static boolean closeInteractionFirstShown = false;

    /**
     * A null ad is ignored, so any earlier entry for the key stays as it was. A non-null ad
     * replaces the existing entry and restarts its 30-minute age from now.
     */
    public static void cacheAd(int adId, YoYoAd yoYoAd) {
        if (yoYoAd != null) {
            synchronized (lock) {
                adCache.put(adId, yoYoAd);
                adCacheTime.put(adId, System.currentTimeMillis());
            }
        }
    }

    /**
     * Stores the activity used by the show path when a caller passes none. Each call replaces the
     * previous reference.
     */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Convenience form with no reward-ad preload and an empty toast. toastType 0 means no center
     * toast is ever shown, because the show callbacks require toastType greater than 0.
     */
    public static void showAd(Activity activity, AdConfigBean adConfig, AdCallback callback) {
        showAdWithOptions(activity, adConfig, false, "", new SpannableString(""), 0, callback);
    }

    /**
     * Checks run in order: the SDK-wide request switch, then canShowAd, then a null config, then
     * the ad type. Only types 2 and 5 (interaction) and 4 (reward video) go on to showAdInternal.
     * Any other type is only logged, and the callback gets no call at all. toastType picks when
     * the center toast appears: a value above 0 other than 2 shows it when the ad shows, and 2
     * shows it when the reward is verified.
     */
    public static void showAdWithOptions(Activity activity, AdConfigBean adConfig, boolean updateGold, String toastText, SpannableString toastSpan, int toastType, AdCallback callback) {
        if (AdFactory.sDisableAdRequest) {
            if (callback != null) {
                callback.onFail("广告被禁用");
            }
            return;
        }
        if (!canShowAd()) {
            if (callback != null) {
                callback.onFail("当前页面不允许展示广告");
            }
            return;
        }
        if (adConfig != null) {
            int adType = adConfig.getAdType();
            if (adType == 2 || adType == 4 || adType == 5) {
                showAdInternal(activity, adConfig, updateGold, toastText, toastSpan, toastType, callback);
            } else {
                YLog.i("AdUtils---", "showAd ad type not support");
            }
        } else {
            if (callback != null) {
                callback.onFail("showAd adConfigBean is null");
            }
            YLog.i("AdUtils---", "showAd adConfigBean is null");
        }
    }

    /**
     * Replaces any open loading dialog with a new one built from the reward-loading layout, so two
     * dialogs never stack. The dialog then closes either through dismissLoading or through the
     * 5-second timer.
     */
    public static void showLoadingDialog(Activity activity, int dialogType) {
        dismissLoading();
        loadingDialog = new PagLoadingDialog(activity, R.layout.custom_center_toast_reward_loading, dialogType);
        loadingDialog.show();
        // Safety timeout: if neither the success nor the failure branch of a request calls
        // dismissLoading, the dialog still closes after 5000 ms.
        timeoutDisposable = RxTimerUtils.timer(5000L).subscribe(tick -> dismissLoading());
    }

    /**
     * Ensures a native ad is cached under the plain ad id, then takes it and renders it into the
     * container. Failures from the request, including an in-flight refusal, are passed to
     * callback.onFail.
     */
    public static void showNativeAd(Activity activity, ViewGroup container, AdConfigBean adConfig, int screenWidth, boolean forceRefresh, AdCallback callback) {
        requestNativeAd(activity, adConfig, screenWidth, forceRefresh, new AdRequestCallback() {
            @Override
            public void onSuccess() {
                AdCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onShow2();
                }
                // Polls the plain ad id because requestNativeAd caches without the 10000 offset.
                // Polling removes the entry, so each cached native ad is rendered once. onShow2
                // has already been called at this point; if the poll returns null, renderNativeAd
                // draws nothing.
                YoYoAd yoYoAd = pollCachedAd(adConfig.getAdId());
                YLog.i("WithdrawConfirmDialog", "showNativeAd yoyoAd = $yoyoAd");
                renderNativeAd(activity, yoYoAd, container, adConfig, callback);
            }

            @Override
            public void onFail(String msg) {
                AdCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
            }
        });
    }

    /**
     * Resolves the activity, falling back to the stored weak reference, and polls any ready ad for
     * the plain ad id. Polling removes the ad from the cache, so a cached ad is handed to
     * showAdCore at most once.
     */
    private static void showAdInternal(Activity activity, AdConfigBean adConfig, boolean updateGold, String toastText, SpannableString toastSpan, int toastType, AdCallback callback) {
        Activity targetActivity;
        int adId = adConfig.getAdId();
        YLog.i("AdUtils---", "show adId = " + adId + ", activity = " + activity);
        if (activity == null) {
            targetActivity = getActivity();
        } else {
            targetActivity = activity;
        }
        if (targetActivity == null) {
            YLog.i("AdUtils---", "show activity is null");
            if (callback != null) {
                callback.onFail("activity is nul");
            }
            return;
        }
        showAdCore(targetActivity, adConfig, updateGold, toastText, toastSpan, toastType, pollCachedAd(adId), callback);
    }

    /**
     * Has two paths. With an ad, it attaches show, click, dismiss and reward callbacks and shows
     * the ad. Without one, it requests a fresh ad under the forced key and, on success, calls
     * itself again with that ad, which then takes the first path. The activity check is repeated
     * here because the retry call comes from an async callback.
     */
    private static void showAdCore(Activity activity, AdConfigBean adConfig, boolean updateGold, String toastText, SpannableString toastSpan, int toastType, YoYoAd yoYoAd, AdCallback callback) {
        Activity targetActivity;
        if (activity == null) {
            targetActivity = getActivity();
        } else {
            targetActivity = activity;
        }
        if (targetActivity == null) {
            YLog.i("AdUtils---", "show activity is null");
            if (callback != null) {
                callback.onFail("activity is nul");
            }
            return;
        }
        if (yoYoAd != null) {
            // A one-element array lets the anonymous callbacks change the flag. It limits onReward
            // to at most one call per show, whichever of adShow and onRewardVerify comes first.
            boolean[] earnedReward = {false};
            // The status icon exists only for reward-video ads (type 4). It is built on the
            // application context so it can later be added to whichever activity is on top when
            // the ad shows.
            ImageView adStatusIcon = adConfig.getAdType() == 4 ? new ImageView(YoYoApplication.instance.getApplicationContext()) : null;

            yoYoAd.addCallback(new YoYoAd.Callback() {
                @Override
                public void adFail(SdkInfo sdkInfo, int isMainSdk, long adRequestId, String msg) {
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onFail(msg);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int isMainSdk, long adRequestId) {
                    // For reward videos, plays a sound on show and makes sure the report view
                    // model exists.
                    if (adConfig.getAdType() == 4) {
                        MusicPlayerUtil.INSTANCE.play(17, false);
                        AdUtils.initReportViewModel(46, String.valueOf(adConfig.getId()), String.valueOf(adConfig.getAdPlace()));
                    }

                    // After 500 ms, the ad's own activity is expected to be on top. The icon is
                    // added only when that activity's class belongs to one of the ad SDK packages
                    // listed in isThirdPartyAdActivity. It goes into the content view, 60 dp from
                    // the top, with wrap-content size. Failures are logged and do not affect the
                    // show.
                    RxTimerUtils.timer(500L).subscribe(tick -> {
                        LogUtils.e("AdUtils---", "currentActivity = " + ActivityManager.getInstance().getCurrentActivity().getComponentName());
                        if (AdUtils.isThirdPartyAdActivity() && adStatusIcon != null) {
                            try {
                                Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
                                if (currentActivity != null) {
                                    adStatusIcon.setImageResource(R.drawable.ad_stauts_1);
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                                    layoutParams.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60.0F);
                                    ViewGroup contentView = (ViewGroup) ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                    if (contentView != null) {
                                        contentView.addView(adStatusIcon, layoutParams);
                                    }
                                }
                            } catch (Exception e) {
                                YLog.i("AdUtils---", e.toString());
                            }
                        }
                    });

                    AdReportBean reportBean = AdUtils.buildAdReportBean(sdkInfo, adConfig);
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onShow2();
                    }
                    // A toastType of 2 is deferred to onRewardVerify, and 0 or below means no
                    // toast.
                    if (toastType > 0 && toastType != 2) {
                        CenterToastHelper.INSTANCE.showCenterToast(toastText, toastSpan, toastType);
                    }
                    // Interaction ads (types 2 and 5) grant the reward as soon as they show.
                    // Reward videos (type 4) wait for onRewardVerify. The flag check keeps a
                    // repeated show callback from rewarding twice.
                    if (!earnedReward[0]) {
                        if (adConfig.getAdType() == 2 || adConfig.getAdType() == 5) {
                            earnedReward[0] = true;
                            AdCallback rewardCallback = callback;
                            if (rewardCallback != null) {
                                rewardCallback.onReward(reportBean);
                            }
                        }
                    }
                    // Event parameters always carry ad id and placement. SDK version and provider
                    // are added only when sdkInfo is present and the value is non-empty.
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("adId", String.valueOf(adConfig.getAdId()));
                    hashMap.put("adPlace", String.valueOf(adConfig.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                        }
                        if (!StringUtil.isNull(sdkInfo.getSource())) {
                            hashMap.put("adProvider", sdkInfo.getSource());
                        }
                    }
                    // Only reward videos use the reward event name. Types 2 and 5 share the
                    // interaction name.
                    String eventName = adConfig.getAdType() == 4 ? "report_reward_ad_show" : "report_interaction_ad_show";
                    ReportUtils.reportEvent(eventName, hashMap);
                    // Sends the show report (show type 1) and saves the same bean in the key-value
                    // store under "AdReportBean".
                    AdUtils.adReport(reportBean, 1, null, null, false);
                    KvStoreUtil.INSTANCE.putObject("AdReportBean", reportBean);
                    // Set after the show bean is built, so the show report has no exposure
                    // duration. Later beans get one: for example, a show at time T followed by
                    // dismissal at T+15000 gives an exposure duration of 15000 ms in adDismissed.
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int isMainSdk, long adRequestId) {
                    ReportUtils.reportEvent("new_motivational_video_ad_play_time");
                    // This bean is built after setShowStartTime, so it carries the time the ad
                    // stayed on screen.
                    AdReportBean reportBean = AdUtils.buildAdReportBean(sdkInfo, adConfig);
                    // Hides the icon rather than removing it; the ad activity that holds it is
                    // closing anyway.
                    if (adStatusIcon != null) {
                        adStatusIcon.setVisibility(View.GONE);
                    }
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        // Passes whether a reward was granted during this show, so the close
                        // report can tell a rewarded close from an unrewarded one.
                        AdUtils.adReport(reportBean, 2, adCallback, reportBean, earnedReward[0]);
                    }
                    // When updateGold is set, a reward video is preloaded with no callback. A
                    // successful load only fills the cache, so the next show of this config can
                    // take it from there.
                    if (updateGold) {
                        AdUtils.requestRewardAdDefault(YoYoApplication.instance.getApplicationContext(), adConfig, null);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int isMainSdk, long adRequestId, View clickView) {
                    // The caller is told of the click first; the click event with click count
                    // follows.
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onClick();
                    }
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("adId", String.valueOf(adConfig.getAdId()));
                    hashMap.put("adPlace", String.valueOf(adConfig.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                        }
                        if (!StringUtil.isNull(sdkInfo.getSource())) {
                            hashMap.put("adProvider", sdkInfo.getSource());
                        }
                        // clickTimes is added only when positive, so a first-click event may omit
                        // it depending on how the SDK counts.
                        if (sdkInfo.getClickTimes() > 0) {
                            hashMap.put("clickTimes", String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    String eventName = adConfig.getAdType() == 4 ? "report_reward_ad_click" : "report_interaction_ad_click";
                    ReportUtils.reportEvent(eventName, hashMap);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo, int isMainSdk, long adRequestId) {
                    // A deferred toast (toastType 2) appears on reward verification even if a
                    // reward was already granted during adShow.
                    if (toastType == 2) {
                        CenterToastHelper.INSTANCE.showCenterToast(toastText, toastSpan, toastType);
                    }
                    // Grants the reward only if adShow did not already grant it and a callback
                    // exists. The flag is not set when callback is null.
                    if (!earnedReward[0] && callback != null) {
                        earnedReward[0] = true;
                        AdReportBean reportBean = AdUtils.buildAdReportBean(sdkInfo, adConfig);
                        callback.onReward(reportBean);
                    }
                }
            });

            // targetActivity cannot be null here because of the early return above. Exceptions
            // from the SDK's show are logged and are not passed to the callback.
            if (targetActivity != null) {
                try {
                    yoYoAd.show(targetActivity);
                } catch (Exception e) {
                    YLog.i("AdUtils---", e.toString());
                }
            }
        } else {
            // The no-cached-ad path shows the loading dialog only for reward videos. Interaction
            // ads load without visible feedback.
            if (adConfig.getAdType() == 4) {
                showLoadingDialog(targetActivity, 0);
            }
            Activity finalActivity = targetActivity;
            // forceRefresh true makes the request use key adId + 10000 (ad id 301 becomes 10301).
            // This way it neither waits behind a regular preload in flight under 301 nor leaves
            // its result where a regular poll would pick it up.
            requestAdByType(targetActivity, adConfig, true, new AdRequestCallback() {
                @Override
                public void onSuccess() {
                    AdUtils.dismissLoading();
                    // Takes the ad from the forced key. The earlier poll in showAdInternal already
                    // removed any plain-key entry, so the hasCachedAd check inside the request
                    // usually falls through to a real load.
                    YoYoAd newYoyoAd = pollCachedAd(adConfig.getAdId() + 10000);
                    if (newYoyoAd != null) {
                        // Recursion stops after one step, because the ad passed in is non-null and
                        // showAdCore then takes the showing branch.
                        AdUtils.showAdCore(finalActivity, adConfig, updateGold, toastText, toastSpan, toastType, newYoyoAd, callback);
                    } else {
                        AdCallback adCallback = callback;
                        if (adCallback != null) {
                            adCallback.onFail("yoYoAd is  null");
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    // The caller is told first, then the dialog closes. The failure toast is shown
                    // only for reward videos.
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onFail(msg);
                    }
                    AdUtils.dismissLoading();
                    if (adConfig.getAdType() == 4) {
                        ToastKit.INSTANCE.setGravity(Gravity.CENTER);
                        ToastKit.INSTANCE.setView(R.layout.custom_center_toast_reward_failed);
                        ToastKit.INSTANCE.show("内容加载失败");
                    }
                }
            });
        }
    }

    /**
     * Builds and sends the "ad_click" JSON report. ecpmStatus is parsed as a decimal and truncated
     * to an int, and ad_ecpm_yuan is that value divided by 100 and rounded. For example, "1234.7"
     * gives ad_ecpm 1234 and ad_ecpm_yuan 12. Any JSON or number-format error is caught, and the
     * whole report is then dropped.
     */
    public static void reportAdClick(String provider, String advertId, String adChannel,
                                     int AdEnterType, int AdType, String adChannelStatus, String statusName,
                                     String adIdStatus, String ecpmStatus, int clickTimes) {
        try {
            // An empty or null ad id is reported as "0".
            if (TextUtils.isEmpty(advertId)) advertId = "0";
            int amount = 0;
            if (!TextUtils.isEmpty(ecpmStatus)) {
                amount = (int) Double.parseDouble(ecpmStatus);
            }
            JSONObject params = new JSONObject();
            params.put("ad_platform", provider);
            params.put("ad_id", advertId);
            params.put("ad_type", adChannel);
            params.put("ad_placement_name", getPlacementName(AdEnterType));
            params.put("ad_placement_id", AdType);
            params.put("native_selfnative_type", statusName);
            params.put("native_type", adChannelStatus);
            params.put("native_button_type", adIdStatus);
            params.put("ad_ecpm", amount);
            params.put("click_times", clickTimes);
            params.put("ad_ecpm_yuan", Math.round(amount / 100f));

            // is_new_guide is true only for placement 1 or 17, only when the app reports a first
            // launch, and only on the first click report of that placement in this process. Every
            // other placement always reports false.
            boolean isFirstClickGuide = false;
            if (AdEnterType == 1) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !clickFirstShown) {
                    isFirstClickGuide = true;
                    clickFirstShown = true;
                }
            } else if (AdEnterType == 17) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !clickInteractionFirstShown) {
                    isFirstClickGuide = true;
                    clickInteractionFirstShown = true;
                }
            }
            YLog.i("AdUtils---", "广告特殊上报 ssAdClickReport finalResult:" + isFirstClickGuide + ", 广告类型:" + getPlacementName(AdEnterType) + ", 是否第一次启动app：" + YoYoApplication.instance.getMAppFirstLaunch());
            params.put("is_new_guide", isFirstClickGuide);
            a.a_4.h("ad_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields and first-launch rule as reportAdClick, with show_time added and no click count.
     * It keeps its own pair of flags, so a first click and a first close on the same placement are
     * both marked as new.
     */
    public static void reportAdClose(String provider, String advertId, String adChannel,
                                     int AdEnterType, int AdType, String showTime, String adChannelStatus,
                                     String statusName, String adIdStatus, String ecpmStatus) {
        try {
            if (TextUtils.isEmpty(advertId)) advertId = "0";
            int amount = 0;
            if (!TextUtils.isEmpty(ecpmStatus)) {
                amount = (int) Double.parseDouble(ecpmStatus);
            }
            JSONObject params = new JSONObject();
            params.put("ad_platform", provider);
            params.put("ad_id", advertId);
            params.put("ad_type", adChannel);
            params.put("ad_placement_name", getPlacementName(AdEnterType));
            params.put("ad_placement_id", AdType);
            params.put("native_selfnative_type", statusName);
            params.put("show_time", showTime);
            params.put("native_type", adChannelStatus);
            params.put("native_button_type", adIdStatus);
            params.put("ad_ecpm", amount);
            params.put("ad_ecpm_yuan", Math.round(amount / 100f));

            boolean isFirstCloseGuide = false;
            if (AdEnterType == 1) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !closeFirstShown) {
                    isFirstCloseGuide = true;
                    closeFirstShown = true;
                }
            } else if (AdEnterType == 17) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !closeInteractionFirstShown) {
                    isFirstCloseGuide = true;
                    closeInteractionFirstShown = true;
                }
            }
            YLog.i("AdUtils---", "广告特殊上报 ssAdCloseReport finalResult:" + isFirstCloseGuide + ", 广告类型:" + getPlacementName(AdEnterType) + ", 是否第一次启动app：" + YoYoApplication.instance.getMAppFirstLaunch());
            params.put("is_new_guide", isFirstCloseGuide);
            a.a_4.h("ad_close", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the "ad_request_end" report. The parameter names do not match their JSON keys:
     * adChannelStatus goes into native_type, statusName into request_time and ecpmStatus into
     * error_info. Callers pass the request duration as statusName and the failure message as
     * ecpmStatus. errorCode is sent as a string.
     */
    public static void reportAdRequestEnd(String provider, String advertId, String adChannel,
                                          int AdEnterType, int AdType, String resultType, String adChannelStatus,
                                          String statusName, String ecpmStatus, int errorCode) {
        String finalAdvertId = TextUtils.isEmpty(advertId) ? "0" : advertId;
        try {
            JSONObject params = new JSONObject();
            params.put("ad_platform", provider);
            params.put("ad_id", finalAdvertId);
            params.put("ad_type", adChannel);
            params.put("ad_placement_name", getPlacementName(AdEnterType));
            params.put("ad_placement_id", AdType);
            params.put("result_type", resultType);
            params.put("native_type", adChannelStatus);
            params.put("request_time", statusName);
            params.put("error_info", ecpmStatus);
            params.put("error_code", String.valueOf(errorCode));

            // The first-launch marking follows the same rule as the click report, with separate
            // flags for placements 1 and 17.
            boolean isFirstRequestEndGuide = false;
            if (AdEnterType == 1) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !requestEndFirstShown) {
                    isFirstRequestEndGuide = true;
                    requestEndFirstShown = true;
                }
            } else if (AdEnterType == 17) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !requestEndInteractionFirstShown) {
                    isFirstRequestEndGuide = true;
                    requestEndInteractionFirstShown = true;
                }
            }
            YLog.i("AdUtils---", "广告特殊上报 ssAdRequestEndReport finalResult:" + isFirstRequestEndGuide + ", 广告类型:" + getPlacementName(AdEnterType) + ", 是否第一次启动app：" + YoYoApplication.instance.getMAppFirstLaunch());
            params.put("is_new_guide", isFirstRequestEndGuide);
            a.a_4.h("ad_request_end", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the "ad_request" report. All exceptions are caught inside, so the declared throws
     * clause is never exercised; callers still wrap each call in try/catch.
     */
    public static void reportAdRequest(String provider, String advertId, String adChannel, int AdEnterType, int AdType) throws Exception {
        String finalAdvertId = TextUtils.isEmpty(advertId) ? "0" : advertId;
        try {
            JSONObject params = new JSONObject();
            params.put("ad_platform", provider);
            params.put("ad_id", finalAdvertId);
            params.put("ad_type", adChannel);
            params.put("ad_placement_name", getPlacementName(AdEnterType));
            params.put("ad_placement_id", AdType);

            boolean isFirstRequestGuide = false;
            if (AdEnterType == 1) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !requestFirstShown) {
                    isFirstRequestGuide = true;
                    requestFirstShown = true;
                }
            } else if (AdEnterType == 17) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !requestInteractionFirstShown) {
                    isFirstRequestGuide = true;
                    requestInteractionFirstShown = true;
                }
            }
            YLog.i("AdUtils---", "广告特殊上报 ssAdRequestReport finalResult:" + isFirstRequestGuide + ", 广告类型:" + getPlacementName(AdEnterType) + ", 是否第一次启动app：" + YoYoApplication.instance.getMAppFirstLaunch());
            params.put("is_new_guide", isFirstRequestGuide);
            a.a_4.h("ad_request", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the "ad_show" report with the same eCPM handling and first-launch rule as the click
     * report. It then updates per-device show counters stored in the key-value store.
     */
    public static void reportAdShow(String provider, String advertId, String adChannel,
                                    int AdEnterType, int AdType, String adChannelStatus, String statusName,
                                    String adIdStatus, String ecpmStatus) {
        try {
            if (TextUtils.isEmpty(advertId)) advertId = "0";
            int amount = 0;
            if (!TextUtils.isEmpty(ecpmStatus)) {
                amount = (int) Double.parseDouble(ecpmStatus);
            }
            JSONObject params = new JSONObject();
            params.put("ad_platform", provider);
            params.put("ad_id", advertId);
            params.put("ad_type", adChannel);
            params.put("ad_placement_name", getPlacementName(AdEnterType));
            params.put("ad_placement_id", AdType);
            params.put("native_selfnative_type", statusName);
            params.put("native_type", adChannelStatus);
            params.put("native_button_type", adIdStatus);
            params.put("ad_ecpm", amount);
            params.put("ad_ecpm_yuan", Math.round((float) amount / 100f));

            boolean isFirstShowGuide = false;
            if (AdEnterType == 1) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !showFirstShown) {
                    isFirstShowGuide = true;
                    showFirstShown = true;
                }
            } else if (AdEnterType == 17) {
                if (YoYoApplication.instance.getMAppFirstLaunch() && !showInteractionFirstShown) {
                    isFirstShowGuide = true;
                    showInteractionFirstShown = true;
                }
            }
            YLog.i("AdUtils---", "广告特殊上报 ssAdShowReport finalResult:" + isFirstShowGuide + ", 广告类型:" + getPlacementName(AdEnterType) + ", 是否第一次启动app：" + YoYoApplication.instance.getMAppFirstLaunch());
            params.put("is_new_guide", isFirstShowGuide);
            a.a_4.h("ad_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Maps the channel label to a counter key for four labels only: native, splash, reward
        // video and new interstitial. Other labels, such as "Banner", leave key empty and skip the
        // counter update.
        String key = "";
        switch (adChannel) {
            case "原生":
                key = "ad_show_native";
                break;
            case "开屏广告":
                key = "ad_show_splash";
                break;
            case "激励视频":
                key = "ad_show_excitation";
                break;
            case "新插屏":
                key = "ad_show_interaction";
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            try {
                KvStoreUtil util = KvStoreUtil.INSTANCE;
                // Increments the total show count and the per-type count. For example, stored
                // values of 4 total and 2 native become 5 and 3, and both new values are sent
                // together. The update is done separately from the report above, so a failed
                // report still counts the show.
                int advertNumber = util.getInt("ad_show_num", 0) + 1;
                util.putInt("ad_show_num", advertNumber);

                int typeAdvertNumber = util.getInt(key, 0) + 1;
                util.putInt(key, typeAdvertNumber);

                JSONObject props = new JSONObject();
                props.put(key, typeAdvertNumber);
                props.put("ad_show_num", advertNumber);
                a.a_4.i(props);
            } catch (Exception e) {
                YLog.d("AdUtils---", "userSet Exception " + e);
            }
        }
    }

    /**
     * Creates the report view model on the first call only; later calls leave the existing
     * instance in place.
     */
    public static void initReportViewModel(int eventId, String title, String desc) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
    }

    public static void adReport(AdReportBean reportBean, int adShowType, AdCallback callback, EcpmBean ecpmBean, boolean hasReward) {
        YLog.i("AdUtils---", "adReport return");
    }

    /**
     * Safe to call when no dialog is open. It releases the dialog and stops the pending 5-second
     * timeout.
     */
    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * Does nothing unless the ad, container and config are all non-null. Express (template) ads
     * supply their own view, which is placed in the container. Other ads are drawn by a
     * NativeAdView bound to the ad and the home screen's native options.
     */
    public static void renderNativeAd(Activity activity, YoYoAd yoYoAd, ViewGroup container, AdConfigBean adConfig, AdCallback callback) {
        if (yoYoAd != null && container != null && adConfig != null) {
            if (yoYoAd.isNativeExpress()) {
                View adView = yoYoAd.getView();
                YLog.i("WithdrawConfirmDialog", "autoRender adView = " + adView);
                if (adView != null) {
                    // When the dislike UI reports onShow, a close report is sent with the native
                    // label, and the container is emptied and hidden. Any exception from removing
                    // the views is ignored.
                    yoYoAd.bindDislike(activity, new DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                            if (adConfig != null) {
                                if (yoYoAd != null && yoYoAd.getSdkInfo() != null) {
                                    SdkInfo sdkInfo = yoYoAd.getSdkInfo();
                                    AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "模板", "", "", sdkInfo.getECPM());
                                }
                            }

                            if (container != null) {
                                try {
                                    container.removeAllViews();
                                    container.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onSelected(int feedbackType, String feedbackName, boolean isFromSdk) {
                            LogUtils.i("devtag", "onSelected");
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.i("devtag", "关闭原生");
                        }
                    });

                    // An Android view can have only one parent; adding a view that is still
                    // attached elsewhere throws IllegalStateException. So the ad view is first
                    // detached from any earlier container.
                    if (adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    container.removeAllViews();
                    container.setVisibility(View.VISIBLE);
                    container.addView(adView);
                    // Registers exposure on the ad view and click handling on the container,
                    // passed as both arguments.
                    yoYoAd.exposure(adView);
                    yoYoAd.onAdClicked(container, container);
                }
            } else {
                // For self-rendered ads, the request-end event is sent here, at render time, under
                // its own event name.
                ReportUtils.reportEvent("report_selfnative_ad_request_end");
                NativeAdView nativeAdView = new NativeAdView(container.getContext());
                nativeAdView.bindAdView(adConfig, yoYoAd, HomeFragment.Companion.getNativeAdOption());
                container.removeAllViews();
                container.addView(nativeAdView);
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the stored activity only if it is still alive and not finishing; otherwise returns
     * null.
     */
    private static Activity getActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Peeks at the cache without taking the ad, with a 30-minute age limit. Expired or invalid
     * entries are still removed as a side effect.
     */
    public static YoYoAd getCachedAd(int adId) {
        return getAdFromCache(adId, false, 30 * 60 * 1000L);
    }

    /**
     * Returns the cached ad for the key if it is younger than limitTimeMillis and still valid.
     * When remove is true, the entry is taken out of the cache. Any expired or invalid entry is
     * deleted in every case. For example, with a 1,800,000 ms limit, an ad stored 20 minutes ago
     * is returned, while one stored 31 minutes ago is dropped and null is returned.
     */
    private static YoYoAd getAdFromCache(int adId, boolean remove, long limitTimeMillis) {
        YoYoAd yoYoAd = null;
        if (adCacheTime.containsKey(adId)) {
            // The absolute value keeps the age positive if the system clock moves backwards.
            long cacheTime = Math.abs(System.currentTimeMillis() - adCacheTime.get(adId));
            if (cacheTime < limitTimeMillis) {
                synchronized (lock) {
                    if (remove) {
                        adCacheTime.remove(adId);
                        yoYoAd = adCache.remove(adId);
                    } else {
                        yoYoAd = adCache.get(adId);
                    }
                }
                // In remove mode the entry is already gone. In peek mode an invalid ad is removed
                // below, so a later request loads a fresh one.
                if (yoYoAd != null && yoYoAd.isValid()) {
                    return yoYoAd;
                }
                synchronized (lock) {
                    adCacheTime.remove(adId);
                    adCache.remove(adId);
                }
                return null;
            } else {
                synchronized (lock) {
                    adCacheTime.remove(adId);
                    adCache.remove(adId);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Maps a placement number to its readable name for reports, with 999 and 1–24 named. Any other
     * number is reported as its decimal string, so 25 becomes "25".
     */
    private static String getPlacementName(int adEnterType) {
        String name = String.valueOf(adEnterType);
        if (adEnterType == 999) {
            name = "进入";
        } else {
            switch (adEnterType) {
                case 1: name = "图标启动"; break;
                case 2: name = "后台切换启动"; break;
                case 3: name = "首页原生广告"; break;
                case 4: name = "15日天气原生"; break;
                case 5: name = "我的原生"; break;
                case 6: name = "添加城市原生"; break;
                case 7: name = "天气详情原生"; break;
                case 8: name = "生活指数原生"; break;
                case 9: name = "预警弹窗原生"; break;
                case 10: name = "周边天气广告"; break;
                case 11: name = "二级页面生活指数广告"; break;
                case 12: name = "二级页面空气质量广告"; break;
                case 13: name = "二级页面天气详情广告"; break;
                case 14: name = "二级页面二十四节气广告"; break;
                case 15: name = "二级页面幸运星座广告"; break;
                case 16: name = "二级页面历史的今天广告"; break;
                case 17: name = "启动插屏"; break;
                case 18: name = "tab点击插屏"; break;
                case 19: name = "原生_实时天气"; break;
                case 20: name = "原生_空气质量"; break;
                case 21: name = "横幅_实时天气顶部"; break;
                case 22: name = "横幅_天气详情顶部"; break;
                case 23: name = "横幅_桌面组件顶部"; break;
                case 24: name = "插屏_二级页面实时天气广告"; break;
            }
        }
        return name;
    }

    /**
     * Returns null when sdkInfo is null. Otherwise it copies the SDK's ad type (remapped by
     * convertAdType), ids, source, eCPM, bidding type, request id and click count into a report
     * bean. displayMode is fixed at 2, matching buildCommonParams.
     */
    public static AdReportBean buildAdReportBean(SdkInfo sdkInfo, AdConfigBean adConfig) {
        if (sdkInfo != null) {
            AdReportBean adReportBean = new AdReportBean();
            adReportBean.setAdType(convertAdType(sdkInfo.getAdType()));
            adReportBean.setAdId(sdkInfo.getUuAdId());
            adReportBean.setAdSource(sdkInfo.getSourceInt());
            adReportBean.setPlatformAdId(sdkInfo.getAdPlaceId());
            String tempEcpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(tempEcpm)) {
                adReportBean.setEcpm(tempEcpm);
            }
            // The placement the SDK reports takes precedence. The config's placement is used only
            // when the SDK gives none, and neither is set if both are 0 or less.
            if (sdkInfo.getRequestPlace() > 0) {
                adReportBean.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (adConfig != null && adConfig.getAdPlace() > 0) {
                adReportBean.setAdPlacement(adConfig.getAdPlace());
            }
            // A negative bidding type is treated as absent and left unset.
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                adReportBean.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            adReportBean.setRequestId(sdkInfo.getRequestIdStr());
            adReportBean.setDisplayMode(2);
            if (sdkInfo.getClickTimes() > 0) {
                adReportBean.setClickNum(sdkInfo.getClickTimes());
            }
            // Exposure duration is set only after showAdCore has stamped the show start time, so
            // beans built at show time carry none.
            if (sdkInfo.getShowStartTime() > 0L) {
                adReportBean.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return adReportBean;
        }
        return null;
    }

    /**
     * Collects app and device fields sent as custom data with reward-video requests. All values
     * are strings, and optional fields are omitted rather than sent empty.
     */
    private static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        if (AppConfig.isDebug) {
            // testX is added only in debug builds.
            params.put("testX", "0");
        }
        // The timestamp is in seconds, taken from the adjusted clock rather than the raw device
        // time.
        params.put("timestamp", String.valueOf(AdConfigUtils.getAdjustedTimeMillis() / 1000L));
        params.put("appVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        params.put("appVersionInt", String.valueOf(DeviceInfoUtils.getAppVersionInt()));
        params.put("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("androidId", SystemUtil2.INSTANCE.getAndroidId(YoYoApplication.instance.getApplicationContext()));
        params.put("phoneModel", Build.MODEL);
        params.put("phoneBrand", Build.BRAND);
        params.put("imei", SystemUtil2.INSTANCE.getValidImei(YoYoApplication.instance.getApplicationContext()));
        params.put("channel", String.valueOf(ChannelInfo.getChannelType()));
        params.put("productType", String.valueOf(ChannelInfo.getAppId()));
        params.put("oaid", YoYoApplication.instance.getOAID());
        // "2" when the user has agreed, "1" otherwise, including when the flag was never stored.
        params.put("accessPermission", KvStoreUtil.INSTANCE.getBoolean("is_user_agree") ? "2" : "1");
        params.put("hasSimCard", SystemUtil2.INSTANCE.hasSimCard(YoYoApplication.instance.getApplicationContext()) ? "1" : "0");
        params.put("isAdbEnable", SystemUtil2.INSTANCE.isAdbEnabled(YoYoApplication.instance.getApplicationContext()) ? "1" : "0");
        // attributeSource is included only when positive.
        if (AdConfigUtils.getInstance().getAttributeSource() > 0) {
            params.put("attributeSource", String.valueOf(AdConfigUtils.getInstance().getAttributeSource()));
        }
        params.put("displayMode", "2");
        return params;
    }

    /**
     * Returns true only when the activity currently on top has a class name starting with one of
     * six SDK package prefixes. A null activity or component name gives false. showAdCore relies
     * on this to detect that an ad SDK's own screen is showing.
     */
    public static boolean isThirdPartyAdActivity() {
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return false;
        } else {
            ComponentName componentName = currentActivity.getComponentName();
            String className = componentName != null ? componentName.getClassName() : null;
            if (className == null) {
                return false;
            } else {
                return className.startsWith("com.qq.e.ads.") || className.startsWith("com.kwad.sdk.") || className.startsWith("com.baidu.mobads.sdk.") || className.startsWith("com.bytedance.sdk.openadsdk.") || className.startsWith("com.vivo.") || className.startsWith("com.ss.android.");
            }
        }
    }

    /**
     * Blocks showing while the app is in the background, within one second of the last splash
     * display, or while the splash activity has focus. The checks run in that order and the first
     * match returns false.
     */
    public static boolean canShowAd() {
        if (YoYoApplication.instance.isBackground()) {
            YLog.d("AdUtils---", "App处于后台,不展示插屏");
            return false;
        } else {
            // The absolute gap makes a splash time slightly in the future also count as "just
            // shown".
            long timeDiff = Math.abs(System.currentTimeMillis() - YoYoApplication.instance.getMLastShowSplashTime());
            if (timeDiff < 1000L) {
                YLog.d("AdUtils---", "准备展示开屏,不展示插屏");
                return false;
            }

            Activity focusActivity = ActivityManager.getInstance().getFocusActivity();
            YLog.d("AdUtils---", "showAd focusActivity " + focusActivity);
            if (focusActivity instanceof SplashActivity) {
                YLog.d("AdUtils---", "开屏页,不展示插屏");
                return false;
            }
        }
        return true;
    }

    /**
     * True if a valid ad younger than 30 minutes is cached for this exact key. Forced-request ads
     * live under the key plus 10000 and are not seen by a check on the plain id.
     */
    public static boolean hasCachedAd(int adId) {
        return getCachedAd(adId) != null;
    }

    /**
     * True while a request for the key started less than 60,000 ms ago. A finished request stores
     * 0L, so the gap equals the current epoch time and the result is false. A key that was never
     * requested is also false.
     */
    private static boolean isRequesting(int adId) {
        boolean contains = requestingTime.containsKey(adId);
        if (!contains) return false;
        long timeGap = Math.abs(System.currentTimeMillis() - requestingTime.get(adId));
        boolean isTimeout = timeGap < 1 * 60 * 1000L;
        return isTimeout;
    }

    /**
     * Takes the cached ad out of the cache, so a second poll for the same key returns null until a
     * new ad is cached.
     */
    public static YoYoAd pollCachedAd(int adId) {
        return getAdFromCache(adId, true, 30 * 60 * 1000L);
    }

    /**
     * Preloads an ad for the config with no forced key. The result reaches the cache, not the
     * screen.
     */
    public static void requestAd(Context context, AdConfigBean adConfig, AdRequestCallback callback) {
        requestAdByType(context, adConfig, false, callback);
    }

    /**
     * Chooses the request method by ad type. Type 1 is loaded as a native ad at full screen width,
     * always without forceRequest. Types 2 and 5 go to interaction, and 4 goes to reward video. A
     * null config or an unknown type is only logged, and the callback gets no call.
     */
    public static void requestAdByType(Context context, AdConfigBean adConfig, boolean forceRefresh, AdRequestCallback callback) {
        if (adConfig != null) {
            int adType = adConfig.getAdType();
            if (adType != 1) {
                if (adType == 2 || adType == 5) {
                    requestInteractionAd(context, adConfig, forceRefresh, callback);
                } else if (adType == 4) {
                    requestRewardAd(context, adConfig, forceRefresh, callback);
                } else {
                    YLog.i("AdUtils---", "requestAd ad type not support adType = " + adType);
                }
            } else {
                requestNativeAd(context, adConfig, com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), false, callback);
            }
        } else {
            YLog.i("AdUtils---", "showAd adConfigBean is null");
        }
    }

    /**
     * Loads a banner straight into adContainer, with no caching. useCache true skips the in-flight
     * check. Otherwise, a banner request started less than a minute earlier for the same ad id
     * fails at once. Every completion writes 0L to requestingTime so the next request can proceed.
     */
    public static void requestBannerAd(Activity activity, ViewGroup adContainer, AdConfigBean adConfig, int adWidth, boolean useCache, AdRequestCallback requestCallback, AdCallback showCallback) {
        int requestId = adConfig.getAdId();
        YLog.i("AdUtils---", "requestBannerAd adId = " + requestId);
        if (isRequesting(requestId) && !useCache) {
            YLog.i("AdUtils---", "requestBannerAd is request ing");
            if (requestCallback != null) {
                requestCallback.onFail("requestBannerAd is request ing");
            }
            return;
        }
        int adPlace = adConfig.getAdPlace();
        requestingTime.put(requestId, System.currentTimeMillis());
        AdFactory adFactory = YoYoAdManager.getAdFactory(activity);
        adFactory.setUserId(KvStoreUtil.INSTANCE.getString("uuid"));
        // The listener forwards show, click and close to showCallback, and load results to
        // requestCallback. Both may be null.
        adFactory.setAdBannerListener(new IAdBannerListener() {
            @Override
            public void adSuccess(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "requestBannerAd adSuccess");
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                AdUtils.requestingTime.put(requestId, 0L);
                AdRequestCallback adCallback = requestCallback;
                if (adCallback != null) {
                    adCallback.onSuccess();
                }
                hashMap.put("isSuccess", String.valueOf(true));
                ReportUtils.reportEvent("report_banner_ad_request_end", hashMap);
                // Reports the request as successful, passing the SDK's request start and end times
                // as the duration string.
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "成功", "模板", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), "", adType);
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int adType, String msg) {
                AdUtils.requestingTime.put(requestId, 0L);
                YLog.i("AdUtils---", "BannerAd adFail " + msg);
                AdRequestCallback adCallback = requestCallback;
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("isSuccess", String.valueOf(false));
                hashMap.put("errorMsg", String.valueOf(msg));
                ReportUtils.reportEvent("report_banner_ad_request_end", hashMap);
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "失败", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), msg, adType);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType) {
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                YLog.i("AdUtils---", "BannerAd adShow");
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                if (activity != null) {
                    AdAntiFraudUtils.getInstance().onAdShow(adConfig.getAdType(), sdkInfo);
                }
                AdCallback adCallback = showCallback;
                if (adCallback != null) {
                    adCallback.onShow2();
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                ReportUtils.reportEvent("report_banner_ad_show", hashMap);
                AdUtils.reportAdShow(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "模板", "", "", sdkInfo.getECPM());
                AdShowAttributionReporter.reportAdShow(YoYoApplication.instance, sdkInfo, true, 2);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "BannerAd adClick");
                AdAntiFraudUtils.getInstance().onAdClick(adConfig.getAdType(), sdkInfo);
                AdCallback adCallback = showCallback;
                if (adCallback != null) {
                    adCallback.onClick();
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                    if (sdkInfo.getRequestTimes() > 0) {
                        hashMap.put("requestTimes", String.valueOf(sdkInfo.getRequestTimes()));
                    }
                    hashMap.put("clickTimes", String.valueOf(sdkInfo.getClickTimes()));
                }
                ReportUtils.reportEvent("report_banner_ad_click", hashMap);
                AdUtils.reportAdClick(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "模板", "", "", sdkInfo.getECPM(), sdkInfo.getClickTimes());
            }

            @Override
            public void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes) {
                YLog.i("AdUtils---", "BannerAd requestTimes = " + requestTimes);
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("requestTimes", String.valueOf(requestTimes));
                ReportUtils.reportEvent("report_banner_ad_start_request2", hashMap);
                try {
                    AdUtils.reportAdRequest(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void adDislikeSelected(SdkInfo sdkInfo, int adType, String reason) {
                AdCallback adCallback = showCallback;
                if (adCallback != null) {
                    // A dislike selection closes the banner with no eCPM bean and no reward, the
                    // same way as a dismissal.
                    adCallback.onClose(null, false);
                }
            }

            @Override
            public void adDismissed(SdkInfo sdkInfo, int adType) {
                AdCallback adCallback = showCallback;
                if (adCallback != null) {
                    adCallback.onClose(null, false);
                }
                if (sdkInfo != null) {
                    AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "Banner", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "模板", "", "", sdkInfo.getECPM());
                }
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        AdConfigUtils.getInstance().recordAdRequestTime(adConfig);
        Map<String, String> hashMap = new HashMap();
        hashMap.put("adId", String.valueOf(requestId));
        hashMap.put("adPlace", String.valueOf(adPlace));
        ReportUtils.reportEvent("report_banner_ad_start_request", hashMap);
        // The requested height keeps a 300:75 (4:1) ratio with integer division. For example, a
        // width of 600 gives 150, and a width of 301 gives 75.
        adFactory.getBanner(requestId, requestId, adContainer, adWidth, adWidth * 75 / 300);
    }

    /**
     * Checks the plain-id cache first, even for a forced request. A hit reports success without
     * loading, and the ad is left under the plain key. The in-flight guard and the cache write
     * then use the possibly offset key.
     */
    private static void requestInteractionAd(Context context, AdConfigBean adConfig, boolean forceRefresh, AdRequestCallback callback) {
        int requestId = adConfig.getAdId();
        YLog.i("AdUtils---", "requestInteractionAd adId = " + requestId);
        if (hasCachedAd(requestId)) {
            YLog.i("AdUtils---", "requestInteractionAd isHaveAdCache");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // a forced request is kept under a separate key so it does not collide with the regular cache entry
        int cacheKey = (forceRefresh ? 10000 : 0) + adConfig.getAdId();
        // Only one request per key may run at a time. A duplicate fails immediately with "is
        // request ing" instead of waiting for the first.
        if (isRequesting(cacheKey)) {
            YLog.i("AdUtils---", "requestInteractionAd is request ing");
            if (callback != null) {
                callback.onFail("is request ing");
            }
            return;
        }
        int adPlace = adConfig.getAdPlace();
        requestingTime.put(cacheKey, System.currentTimeMillis());
        AdFactory adFactory = YoYoAdManager.getAdFactory(context);
        adFactory.setUserId(KvStoreUtil.INSTANCE.getString("uuid"));
        adFactory.setAdInteractionListener(new IAdInteractionListener() {
            @Override
            public void adFail(SdkInfo sdkInfo, int adType, String msg) {
                AdUtils.requestingTime.put(cacheKey, 0L);
                YLog.i("AdUtils---", "InteractionAd adFail " + msg);
                AdRequestCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("isSuccess", String.valueOf(false));
                hashMap.put("errorMsg", String.valueOf(msg));
                ReportUtils.reportEvent("report_interaction_ad_request_end", hashMap);
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "失败", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), msg, adType);
            }

            @Override
            public void adReady(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd) {
                // Clears the in-flight mark before caching, so a callback that immediately
                // requests again is not refused as in flight.
                AdUtils.requestingTime.put(cacheKey, 0L);
                YLog.i("AdUtils---", "InteractionAd adSuccess yoYoAd = " + yoYoAd);
                // A null ad is skipped by cacheAd, but success is still reported. A forced show
                // then finds nothing under the offset key and fails with "yoYoAd is  null".
                AdUtils.cacheAd(cacheKey, yoYoAd);
                AdRequestCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onSuccess();
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("isSuccess", String.valueOf(true));
                ReportUtils.reportEvent("report_interaction_ad_request_end", hashMap);
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "成功", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), "", adType);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType) {
                // Show handling records the exposure, passes it to the anti-fraud tracker when a
                // context exists, and sends the show and attribution reports.
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                YLog.i("AdUtils---", "InteractionAd adShow");
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                if (context != null) {
                    AdAntiFraudUtils.getInstance().onAdShow(adConfig.getAdType(), sdkInfo);
                }
                AdUtils.reportAdShow(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", sdkInfo.getECPM());
                AdShowAttributionReporter.reportAdShow(YoYoApplication.instance, sdkInfo, true, 2);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "InteractionAd adClick");
                AdAntiFraudUtils.getInstance().onAdClick(adConfig.getAdType(), sdkInfo);
                AdUtils.reportAdClick(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", sdkInfo.getECPM(), sdkInfo.getClickTimes());
            }

            @Override
            public void adDismissed(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "InteractionAd adDismissed");
                AdAntiFraudUtils.getInstance().onAdClose(adConfig.getAdType(), sdkInfo);
                AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", "", sdkInfo.getECPM());
            }

            @Override
            public void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes) {
                YLog.i("AdUtils---", "InteractionAd requestTimes = " + requestTimes);
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("requestTimes", String.valueOf(requestTimes));
                ReportUtils.reportEvent("report_interaction_ad_start_request2", hashMap);
                try {
                    AdUtils.reportAdRequest(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "新插屏", adConfig.getAdPlace(), sdkInfo.getUuAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AdConfigUtils.getInstance().recordAdRequestTime(adConfig);
        Map<String, String> hashMap = new HashMap();
        hashMap.put("adId", String.valueOf(requestId));
        hashMap.put("adPlace", String.valueOf(adPlace));
        ReportUtils.reportEvent("report_interaction_ad_start_request", hashMap);
        // Type 5 uses the factory's second interaction call, and every other type reaching here,
        // type 2 in practice, uses the first.
        if (adConfig.getAdType() == 5) {
            adFactory.getInteraction2(requestId, requestId, adConfig.getAdPlace());
        } else {
            adFactory.getInteraction(requestId, requestId, adConfig.getAdPlace());
        }
    }

    /**
     * Loads native ads and caches only the first one, under the plain ad id. forceRequest bypasses
     * the in-flight guard but keeps the same key, so a second response replaces the first in the
     * cache.
     */
    public static void requestNativeAd(Context context, AdConfigBean adConfig, int adWidth, boolean forceRequest, AdRequestCallback callback) {
        int requestId = adConfig.getAdId();
        YLog.i("AdUtils---", "requestNativeAd adId = " + requestId);
        if (hasCachedAd(requestId)) {
            YLog.i("AdUtils---", "requestNativeAd isHaveAdCache");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        int cacheKey = adConfig.getAdId();
        if (isRequesting(cacheKey) && !forceRequest) {
            YLog.i("AdUtils---", "requestNativeAd is request ing");
            if (callback != null) {
                callback.onFail("requestNativeAd is request ing");
            }
            return;
        }
        int adPlace = adConfig.getAdPlace();
        requestingTime.put(cacheKey, System.currentTimeMillis());
        AdFactory adFactory = YoYoAdManager.getAdFactory(context);
        adFactory.setUserId(KvStoreUtil.INSTANCE.getString("uuid"));
        adFactory.setAdView(new IAdView() {
            @Override
            public void adSuccess(SdkInfo sdkInfo, int adType, long adRequestId, List<YoYoAd> yoYoAds) {
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }

                // An empty or null ad list counts as a failure. It clears the in-flight mark and
                // sends the native request-end event, but no JSON request-end report.
                if (ListUtils.isEmpty(yoYoAds)) {
                    AdUtils.requestingTime.put(cacheKey, 0L);
                    YLog.i("AdUtils---", "NativeAd adFail adList is empty");
                    AdRequestCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onFail("adList is empty");
                    }
                    hashMap.put("isSuccess", String.valueOf(false));
                    hashMap.put("errorMsg", "adList is empty");
                    ReportUtils.reportEvent("report_native_ad_request_end", hashMap);
                } else {
                    YoYoAd yoYoAd = yoYoAds.get(0);
                    // The per-ad callback only reports a close. The report uses the sdkInfo from
                    // the load, not the one passed to the callback.
                    yoYoAd.addCallback(new YoYoAd.Callback() {
                        @Override
                        public void adShow(SdkInfo sdkInfo2, int adType2, long adRequestId2) {}

                        @Override
                        public void adFail(SdkInfo sdkInfo2, int adType2, long adRequestId2, String msg) {}

                        @Override
                        public void adDismissed(SdkInfo sdkInfo2, int adType2, long adRequestId2) {
                            if (sdkInfo2 != null) {
                                AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "模板", "", "", sdkInfo.getECPM());
                            }
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo2, int adType2, long adRequestId2, View view) {}

                        @Override
                        public void onRewardVerify(SdkInfo sdkInfo2, int adType2, long adRequestId2) {}
                    });

                    AdUtils.requestingTime.put(cacheKey, 0L);
                    YLog.i("AdUtils---", "NativeAd adSuccess yoYoAd = " + yoYoAd);
                    // The other ads in the list are not cached and are dropped here.
                    AdUtils.cacheAd(cacheKey, yoYoAd);
                    AdRequestCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onSuccess();
                    }
                    hashMap.put("isSuccess", String.valueOf(true));
                    ReportUtils.reportEvent("report_native_ad_request_end", hashMap);
                    AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "成功", "模板", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), "", adType);
                }
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int adType, long adRequestId, String msg) {
                AdUtils.requestingTime.put(cacheKey, 0L);
                YLog.i("AdUtils---", "NativeAd adFail " + msg);
                AdRequestCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("isSuccess", String.valueOf(false));
                hashMap.put("errorMsg", String.valueOf(msg));
                ReportUtils.reportEvent("report_native_ad_request_end", hashMap);
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "失败", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), msg, adType);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType, long adRequestId) {
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                YLog.i("AdUtils---", "NativeAd adShow");
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                if (context != null) {
                    AdAntiFraudUtils.getInstance().onAdShow(adConfig.getAdType(), sdkInfo);
                }
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                ReportUtils.reportEvent("report_native_ad_show", hashMap);
                AdUtils.reportAdShow(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "模板", "", "", sdkInfo.getECPM());
                AdShowAttributionReporter.reportAdShow(YoYoApplication.instance, sdkInfo, true, 2);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo, int adType, long adRequestId, View view) {
                YLog.i("AdUtils---", "NativeAd adClick");
                AdAntiFraudUtils.getInstance().onAdClick(adConfig.getAdType(), sdkInfo);
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                    if (sdkInfo.getRequestTimes() > 0) {
                        hashMap.put("requestTimes", String.valueOf(sdkInfo.getRequestTimes()));
                    }
                    hashMap.put("clickTimes", String.valueOf(sdkInfo.getClickTimes()));
                }
                ReportUtils.reportEvent("report_native_ad_click", hashMap);
                AdUtils.reportAdClick(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "模板", "", "", sdkInfo.getECPM(), sdkInfo.getClickTimes());
            }

            @Override
            public void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes) {
                YLog.i("AdUtils---", "InteractionAd requestTimes = " + requestTimes);
                Map<String, String> hashMap = new HashMap();
                hashMap.put("adId", String.valueOf(requestId));
                hashMap.put("adPlace", String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        hashMap.put("adSdkVersion", sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        hashMap.put("adProvider", sdkInfo.getSource());
                    }
                }
                hashMap.put("requestTimes", String.valueOf(requestTimes));
                ReportUtils.reportEvent("report_native_ad_start_request2", hashMap);
                try {
                    AdUtils.reportAdRequest(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfig.getAdPlace(), sdkInfo.getUuAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AdConfigUtils.getInstance().recordAdRequestTime(adConfig);
        Map<String, String> hashMap = new HashMap();
        hashMap.put("adId", String.valueOf(requestId));
        hashMap.put("adPlace", String.valueOf(adPlace));
        ReportUtils.reportEvent("report_native_ad_start_request", hashMap);
        // Requests the configured number of ads at the given width, using the ad id for both id
        // arguments.
        adFactory.getExpressAd(requestId, requestId, adConfig.getAdCount(), adWidth);
    }

    /**
     * Loads a reward video under the plain ad id key. showAdCore uses it after a dismissal, with
     * no callback, to refill the cache.
     */
    public static void requestRewardAdDefault(Context context, AdConfigBean adConfig, AdRequestCallback callback) {
        requestRewardAd(context, adConfig, false, callback);
    }

    /**
     * Follows the same cache and in-flight rules as requestInteractionAd, with the 10000 offset
     * for forced requests. It also attaches app and device data to the request and counts each
     * reward-video show in the key-value store.
     */
    private static void requestRewardAd(Context context, AdConfigBean adConfig, boolean forceRequest, AdRequestCallback callback) {
        int requestId = adConfig.getAdId();
        YLog.i("AdUtils---", "requestRewardAd adId = " + requestId);
        if (hasCachedAd(requestId)) {
            YLog.i("AdUtils---", "requestRewardAd isHaveAdCache");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // a forced request is kept under a separate key so it does not collide with the regular cache entry
        int cacheKey = adConfig.getAdId() + (forceRequest ? 10000 : 0);
        if (isRequesting(cacheKey)) {
            YLog.i("AdUtils---", "requestRewardAd is request ing");
            if (callback != null) {
                callback.onFail("is request ing");
            }
            return;
        }
        adConfig.getAdPlace();
        requestingTime.put(cacheKey, System.currentTimeMillis());
        AdFactory adFactory = YoYoAdManager.getAdFactory(context);
        adFactory.setUserId(KvStoreUtil.INSTANCE.getString("uuid"));
        adFactory.setAdRewardVideoListener(new IAdRewardVideoListener() {
            @Override
            public void adFail(SdkInfo sdkInfo, int adType, String msg) {
                AdUtils.requestingTime.put(cacheKey, 0L);
                YLog.i("AdUtils---", "RewardAd adFail " + msg);
                AdRequestCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励广告", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "失败", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), msg, adType);
            }

            @Override
            public void adSuccess(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd) {
                AdUtils.requestingTime.put(cacheKey, 0L);
                YLog.i("AdUtils---", "RewardAd adSuccess yoYoAd = " + yoYoAd);
                AdUtils.cacheAd(cacheKey, yoYoAd);
                AdRequestCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onSuccess();
                }
                AdUtils.reportAdRequestEnd(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励广告", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "成功", "", TimeDiffUtil.getTimeDiff(String.valueOf(sdkInfo.getRequestStartTime()), String.valueOf(sdkInfo.getRequestEndTime())), "", adType);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType) {
                AdConfigUtils.getInstance().onAdExposed(adConfig);
                YLog.i("AdUtils---", "RewardAd adShow");
                // Reward events always use type 4 for anti-fraud tracking, whatever type the
                // config holds.
                AdAntiFraudUtils.getInstance().onAdShow(4, sdkInfo);
                KvStoreUtil util = KvStoreUtil.INSTANCE;
                // Counts reward-video shows per device, separate from the totals kept by
                // reportAdShow.
                int currentNum = util.getInt("userAdNumber", 0) + 1;
                util.putInt("userAdNumber", currentNum);
                AdUtils.reportAdShow(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励视频", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", sdkInfo.getECPM());
                AdShowAttributionReporter.reportAdShow(YoYoApplication.instance, sdkInfo, true, 2);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "RewardAd adClick");
                AdAntiFraudUtils.getInstance().onAdClick(4, sdkInfo);
                AdUtils.reportAdClick(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励视频", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", sdkInfo.getECPM(), sdkInfo.getClickTimes());
            }

            @Override
            public void adClose(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "RewardAd adDismissed ");
                AdAntiFraudUtils.getInstance().onAdClose(4, sdkInfo);
                AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励视频", adConfig.getAdPlace(), sdkInfo.getUuAdId(), "", "", "", "", sdkInfo.getECPM());
            }

            @Override
            public void adSkip(SdkInfo sdkInfo, int adType) {
                YLog.i("AdUtils---", "RewardAd adSkip");
            }

            @Override
            public void adRewardVerify(SdkInfo sdkInfo, int adType, List<?> data) {
                YLog.i("AdUtils---", "RewardAd adRewardVerify");
            }

            @Override
            public void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes) {
                YLog.i("AdUtils---", "RewardAd requestTimes = " + requestTimes);
                try {
                    AdUtils.reportAdRequest(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "激励视频", adConfig.getAdPlace(), sdkInfo.getUuAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AdConfigUtils.getInstance().recordAdRequestTime(adConfig);
        // The custom data sent with the request merges the common device fields with this config's
        // type, placement, ad id and a fixed package channel value.
        Map<String, String> commonParams = buildCommonParams();
        commonParams.put("adType", String.valueOf(adConfig.getAdType()));
        commonParams.put("adPlacement", String.valueOf(adConfig.getAdPlace()));
        commonParams.put("adId", String.valueOf(adConfig.getAdId()));
        commonParams.put("pkgChannel", "oppo_1");
        adFactory.setCustomData(commonParams);
        adFactory.getRewardVideo(requestId, requestId, "", "", 5);
    }

    /**
     * Converts the SDK's ad type code into the report bean's code. Types 1, 2 and 6 keep their
     * values, 3 becomes 5, 4 becomes 3 and 5 becomes 4, and any other code becomes 0.
     */
    private static int convertAdType(int adType) {
        switch (adType) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 5;
            case 4: return 3;
            case 5: return 4;
            case 6: return 6;
            default: return 0;
        }
    }

    /**
     * Callback for one ad show. In this class, onShow2 fires on show or native render, onReward at
     * most once per showAdCore show, and onClick on clicks. onClose is sent only by the banner
     * path, always with a null bean and false.
     */
    public interface AdCallback {
        void onShow2();
        void onFail(String msg);
        void onClick();
        void onClose(EcpmBean ecpmBean, boolean isReward);
        void onReward(EcpmBean ecpmBean);
    }

    /**
     * Result of a load request. onSuccess means an ad is cached, or for banners loaded into the
     * container. onFail carries the SDK message or an in-flight refusal message.
     */
    public interface AdRequestCallback {
        void onSuccess();
        void onFail(String msg);
    }
}
