/*
 * Adapts the KsAdSDK load manager to the shared ad-factory interface: it requests feed, native,
 * full-screen interaction, splash and reward-video ads and passes each SDK callback on to the host
 * listener for that ad type. Each request path builds an SdkInfo record with a start time and
 * retry count, builds a KsScene from the numeric placement id, and hands an anonymous listener to
 * the load manager. The SDK's asynchronous callbacks then stamp the end time and report the
 * result. Loaded ads are wrapped in KSYoYoAd objects, and their click, show, dismiss and reward
 * events go to both the host listener and the wrapper. For feed, native and reward ads, the
 * inherited isMain flag decides whether results go to the listener directly or are stored in the
 * inherited map under the current sort key.
 */
package com.vallaria.ad.ks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.confusion.YYRewardVideoAd;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.CircleBarView;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides the "KS" source to the ad dispatcher, building on EmptyAdFactory for listeners,
 * statistics and SdkInfo creation.
 */
public class KSAdFactory extends EmptyAdFactory {
    /**
     * Log tag used by the splash and reward callbacks; the feed, native and interaction paths log
     * under a fixed "LogUtil" tag instead.
     */
    private String TAG = KSAdFactory.class.getSimpleName();
    /**
     * Obtained once at construction; every request method checks it for null and, if it is null,
     * fails at once with the message "not init" instead of loading.
     */
    private final KsLoadManager mAdRequestManager;
    /**
     * Holds the wrappers from the most recent successful feed or native load; each such load
     * replaces the whole list, so destroy releases only the ads from that last load.
     */
    private List<YoYoAd> mNativeAdList;

    /**
     * Stores the context through the base class and then fetches the SDK's shared load manager.
     */
    public KSAdFactory(Context context) {
        super(context);
        mAdRequestManager = KsAdSDK.getLoadManager();
    }

    /**
     * Requests feed ads of a given width and count through loadConfigFeedAd and reports them to
     * mAdView as a list of KSYoYoAd wrappers.
     */
    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int adNum, int width, int requestTimes, int requestPlace) {
        // Request-level record passed to failure callbacks and to the final adSuccess; each loaded
        // ad also gets its own record.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        // Kept in a local so every per-ad record created later in the callback can share the
        // original request start time.
        long requestStartTime = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(requestStartTime);
        sdkInfo.setRequestTimes(requestTimes);
        if (mAdRequestManager != null) {
            // The placement id must be a decimal number; a non-numeric id makes Long.parseLong
            // throw NumberFormatException before any load is started or any listener is notified.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId))
                    .width(width)
                    .adNum(adNum)
                    .build();

            // Called back by the SDK once, either with an error or with the loaded feed ads.
            KsLoadManager.FeedAdListener listener = new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    XLog.e("LogUtil", "yoyo ad ks fail " + msg);
                    addStatistics(position, 4);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdView) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    // Stamped before the empty check, so the request record carries an end time on
                    // the "no ad" path too.
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (list != null && !list.isEmpty()) {
                        // A fresh list for this load; the previous wrappers are dropped from the
                        // field without being released here.
                        mNativeAdList = new ArrayList<>();
                        for (KsFeedAd ksFeedAd : list) {
                            // Shadows the request-level record so that each ad keeps its own ECPM
                            // and timing. With two ads, two records are created, both with the
                            // same requestStartTime, and each gets its own end time.
                            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                            sdkInfo.setRequestStartTime(requestStartTime);
                            sdkInfo.setRequestTimes(requestTimes);
                            sdkInfo.setRequestEndTime(System.currentTimeMillis());
                            KSYoYoAd ksYoYoAd = new KSYoYoAd(mContext, adPlaceId, ksFeedAd);
                            // Bridges the wrapper's click and show events to statistics, to
                            // mAdView and back into the wrapper, always using this ad's own
                            // record.
                            ksYoYoAd.setIAdClick(new IAdClick() {
                                @Override
                                public void onAdClick(View view) {
                                    addStatistics(position, 5);
                                    if (null != mAdView) {
                                        mAdView.onAdClick(sdkInfo, requestCode, requestId, view);
                                    }
                                    if (null != ksYoYoAd) {
                                        ksYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, view);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    addStatistics(position, 3);
                                    if (null != ksFeedAd) {
                                        // ECPM is read only when the ad is actually shown, so the
                                        // record carries no ECPM from load time.
                                        sdkInfo.setECPM(String.valueOf(ksFeedAd.getECPM()));
                                    }
                                    if (null != mAdView) {
                                        mAdView.adShow(sdkInfo, requestCode, requestId);
                                    }

                                    if (null != ksYoYoAd) {
                                        ksYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                                    }
                                }
                            });
                            ksYoYoAd.setSdkInfo(sdkInfo);
                            mNativeAdList.add(ksYoYoAd);
                        }

                        // The loop-local record is out of scope here, so adSuccess receives the
                        // request-level record together with the full list.
                        if (isMain) {
                            addStatistics(position, 11);
                            if (null != mAdView) {
                                mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdList);
                            }
                        } else {
                           // When this factory is not the main source, the list is parked in the
                           // inherited map entry for the current sort key and no listener is
                           // called.
                           map.get(sort).setList(mNativeAdList);
                        }
                    } else {
                        // An empty or null list is treated as a failure with the message "no ad",
                        // so the caller always hears back on this path.
                        XLog.e("LogUtil", "yoyo ad ks fail no ad");
                        addStatistics(position, 4);
                        if (null != mAdView) {
                            mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                        }
                    }
                }
            };

            // Starts the asynchronous load; the results arrive later through the listener above.
            mAdRequestManager.loadConfigFeedAd(scene, listener);
        } else {
            // Without a load manager the request ends here, and mAdView is told "not init" if it
            // is set.
            if (null != mAdView) {
                mAdView.adFail(sdkInfo, requestCode, requestId, "not init");
            }
        }
    }

    /**
     * Loads a full-screen video ad as the interaction ad and reports to mAdInteractionListener;
     * unlike the feed paths it records no statistics.
     */
    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 4, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        if (mAdRequestManager != null) {
            // The scene carries only the placement id; no size or count is requested.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            KsLoadManager.FullScreenVideoAdListener interactionListener = new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    XLog.e("LogUtil", "激励视频⼴告请求失败 code=" + code + ",msg=" + msg);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdInteractionListener) {
                        mAdInteractionListener.adFail(sdkInfo, requestCode, msg);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                    // A null or empty result returns silently: no end time is set and no listener
                    // is called, so the caller gets neither success nor failure.
                    if (null == list || list.size() <= 0) {
                        return;
                    }

                    // Only the first ad is used; any additional ads in the list are ignored.
                    KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
                    // The ad is wrapped and wired only when a listener is present; with no
                    // listener the loaded ad is dropped.
                    if (null != mAdInteractionListener) {
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        KSYoYoAd interactionAd = new KSYoYoAd(mContext, adPlaceId, ksFullScreenVideoAd);
                        // Unlike the feed path, ECPM is copied onto the wrapper at load time and
                        // written to the record again when play starts.
                        interactionAd.setEcpm(String.valueOf(ksFullScreenVideoAd.getECPM()));
                        interactionAd.setSdkInfo(sdkInfo);
                        // Must be attached before adReady below, so that the host can trigger
                        // playback with the listener already in place.
                        ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                XLog.e("LogUtil", "onAdClicked");
                                if (null != mAdInteractionListener) {
                                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                                }

                                if (null != interactionAd) {
                                    interactionAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            @Override
                            public void onPageDismiss() {
                                XLog.e("LogUtil", "onPageDismiss");
                                if (null != mAdInteractionListener) {
                                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                                    // The wrapper is told about the dismissal only inside the
                                    // listener check, so it misses the event if the listener has
                                    // been cleared by then.
                                    if (null != interactionAd) {
                                        interactionAd.setAdDismissed(sdkInfo, requestCode, requestId);
                                    }
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                XLog.e("LogUtil", "onSkippedVideo");
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                XLog.e("LogUtil", "onVideoPlayEnd");
                            }

                            // A playback error is reported as a failure with the message "play
                            // error" to both the listener and the wrapper, even after adReady has
                            // already been sent.
                            @Override
                            public void onVideoPlayError(int code, int i1) {
                                XLog.e("LogUtil","onVideoPlayError play error");
                                if (null != mAdInteractionListener) {
                                    mAdInteractionListener.adFail(sdkInfo, requestCode, "play error");
                                }
                                if (null != interactionAd) {
                                    interactionAd.setAdFail(sdkInfo, requestCode, requestId, "play error");
                                }
                            }

                            // Fires on each playback start; it refreshes ECPM first so that the
                            // adShow callbacks see the current value.
                            @Override
                            public void onVideoPlayStart() {
                                XLog.e("LogUtil","onVideoPlayStart");
                                if (null != ksFullScreenVideoAd) {
                                    sdkInfo.setECPM(String.valueOf(ksFullScreenVideoAd.getECPM()));
                                }
                                if (null != interactionAd) {
                                    interactionAd.setAdShow(sdkInfo, requestCode, requestId);
                                }
                                if (null != mAdInteractionListener) {
                                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                                }
                            }
                        });
                        // Hands the ready, listener-wired wrapper to the host, which decides when
                        // to show it.
                        mAdInteractionListener.adReady(sdkInfo, requestCode, interactionAd);
                    }
                }

                // Only logs; the ads are handled in onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                    XLog.e(TAG, "全屏视频广告请求填充 ");
                }
            };

            mAdRequestManager.loadFullScreenVideoAd(scene, interactionListener);
        } else {
            if (null != mAdInteractionListener) {
                mAdInteractionListener.adFail(sdkInfo, requestCode, "not init");
            }
        }
    }

    /**
     * Uses exactly the same full-screen video flow as getInteraction.
     */
    @Override
    public void getInteraction2(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        getInteraction(position, requestCode, requestId, adPlaceId, requestTimes, requestPlace);
    }

    /**
     * Same flow as getExpressAd but through loadNativeAd, with the results left for the host to
     * render itself.
     */
    @Override
    public void getNativeAd(int position, int requestCode, long requestId, int adNum, String adPlaceId, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        long requestStartTime = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(requestStartTime);
        sdkInfo.setRequestTimes(requestTimes);
        if (mAdRequestManager != null) {
            // No width is set here; only the placement id and the requested number of ads go into
            // the scene.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId))
                    .adNum(adNum)
                    .build();

            KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    XLog.e("LogUtil", "yoyo ad ks fail " + msg);
                    addStatistics(position, 4);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdView) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                    }
                }

                @Override
                public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (list != null && !list.isEmpty()) {
                        // Replaces mNativeAdList just as the feed path does, so a feed load and a
                        // native load overwrite each other's list.
                        mNativeAdList = new ArrayList<>();
                        for (KsNativeAd ksNativeAd : list) {
                            // One record per ad, sharing the request start time, so that per-ad
                            // ECPM set in onAdShow does not overwrite a sibling's.
                            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                            sdkInfo.setRequestStartTime(requestStartTime);
                            sdkInfo.setRequestTimes(requestTimes);
                            sdkInfo.setRequestEndTime(System.currentTimeMillis());
                            KSYoYoAd ksYoYoAd = new KSYoYoAd(mContext, adPlaceId, ksNativeAd);
                            ksYoYoAd.setIAdClick(new IAdClick() {
                                @Override
                                public void onAdClick(View view) {
                                    addStatistics(position, 5);
                                    if (null != mAdView) {
                                        mAdView.onAdClick(sdkInfo, requestCode, requestId, view);
                                    }
                                    if (null != ksYoYoAd) {
                                        ksYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, view);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    addStatistics(position, 3);
                                    if (null != ksNativeAd) {
                                        sdkInfo.setECPM(String.valueOf(ksNativeAd.getECPM()));
                                    }
                                    if (null != mAdView) {
                                        mAdView.adShow(sdkInfo, requestCode, requestId);
                                    }

                                    if (null != ksYoYoAd) {
                                        ksYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                                    }
                                }
                            });
                            ksYoYoAd.setSdkInfo(sdkInfo);
                            mNativeAdList.add(ksYoYoAd);
                        }

                        // Main source reports success with statistics code 11; otherwise the list
                        // goes to the map entry for the current sort key.
                        if (isMain) {
                            addStatistics(position, 11);
                            if (null != mAdView) {
                                mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdList);
                            }
                        } else {
                            map.get(sort).setList(mNativeAdList);
                        }
                    } else {
                        XLog.e("LogUtil", "yoyo ad ks fail no ad");
                        addStatistics(position, 4);
                        if (null != mAdView) {
                            mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                        }
                    }
                }
            };

            // Starts the asynchronous native load; the result is delivered to the listener above.
            mAdRequestManager.loadNativeAd(scene, listener);
        } else {
            if (null != mAdView) {
                mAdView.adFail(sdkInfo, requestCode, requestId, "not init");
            }
        }
    }

    /**
     * Convenience overload that forwards every argument to the Activity variant with a null
     * activity.
     */
    @Override
    public void getSplashAd(int position, int requestCode, long requestId, String adPlaceId, ViewGroup conteiner, View skipBtn, double miniProgramHeight, boolean showTabBar, int logo, int requestTimes, int requestPlace) {
        getSplashAd(null, position, requestCode, requestId, adPlaceId, conteiner, skipBtn, miniProgramHeight, showTabBar,  logo, requestTimes, requestPlace);
    }

    /**
     * Loads a splash ad, places its view in the container and drives the host skip button; skipBtn
     * must be non-null once the load manager exists, because it is used without a check.
     */
    @Override
    public void getSplashAd(Activity activity, int position, int requestCode, long requestId, String adPlaceId, ViewGroup conteiner, View skipBtn, double miniProgramHeight, boolean showTabBar, int logo, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        if (mAdRequestManager != null) {
            // The skip button is hidden while loading; in a CircleBarView it is also set to full
            // progress with drawing enabled.
            skipBtn.setVisibility(View.GONE);
            if (skipBtn instanceof CircleBarView) {
                ((CircleBarView) skipBtn).setProgress(100);
                ((CircleBarView) skipBtn).setIsDraw(true);
            }
            // The splash scene carries only the placement id.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            KsLoadManager.SplashScreenAdListener listener = new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    XLog.e(TAG, "onError " + msg);
                    addStatistics(position, 4);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdSplashListener) {
                        mAdSplashListener.adFail(requestCode, sdkInfo, msg);
                    }
                }

                // Only logs the fill count the SDK reports.
                @Override
                public void onRequestResult(int i) {
                    XLog.e(TAG, "开屏广告请求填充 " + i);
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                    // The host can veto display through adReadyShow; a false return stops here,
                    // before the end time is set and before any view is created. A null listener
                    // lets the ad proceed.
                    if (null != mAdSplashListener && !mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {
                        XLog.e(TAG, "getSplashAd 不需要展示");
                        return;
                    }
                    XLog.e(TAG, "onADLoaded " + ksSplashScreenAd);
                    // The end time is stamped only after the ad has been accepted for display.
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdSplashListener) {
                        // adReady is sent before the view exists, so the host hears about
                        // readiness before the ad is on screen.
                        mAdSplashListener.adReady(requestCode, sdkInfo);
                    }

                    // The SDK builds the view; the interaction listener passed here is what drives
                    // the show, click, end and skip callbacks below.
                    View splashScreenView = ksSplashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            XLog.e(TAG, "onAdClicked " + ksSplashScreenAd);

                            addStatistics(position, 5);
                            if (null != mAdSplashListener) {
                                mAdSplashListener.adClick(requestCode, sdkInfo);
                            }
                        }

                        // Natural end of the splash; dismisses with the skipped flag false.
                        @Override
                        public void onAdShowEnd() {
                            XLog.e(TAG, "onAdShowEnd ");
                            splashDismiss(requestCode, false, adPlaceId, position);
                        }

                        // Reports a display error as a failure with the same statistics code as a
                        // load error; no dismiss is sent from here.
                        @Override
                        public void onAdShowError(int i, String s) {
                            XLog.e(TAG, "onAdShowError " + s);
                            addStatistics(position, 4);
                            if (null != mAdSplashListener) {
                                mAdSplashListener.adFail(requestCode, sdkInfo, s);
                            }
                        }

                        // Records ECPM, notifies the host, and only then wires the skip button.
                        @Override
                        public void onAdShowStart() {
                            XLog.e(TAG, "onAdShowStart ");
                            if (null != ksSplashScreenAd) {
                                sdkInfo.setECPM(String.valueOf(ksSplashScreenAd.getECPM()));
                            }
                            if (null != mAdSplashListener) {
                                mAdSplashListener.adShow(requestCode, sdkInfo);
                            }
                            // The host skip button is only wired once the ad is on screen, so a
                            // tap before that does nothing. It reports the skip through onSkippedAd,
                            // which dismisses once with the skipped flag true.
                            skipBtn.setOnClickListener(v -> {
                                onSkippedAd();
                                addStatistics(position, 6);
                            });

                            // Starts the CircleBarView countdown with the values 100 and 5000.
                            if (skipBtn instanceof CircleBarView) {
                                ((CircleBarView) skipBtn).setProgressNum(100, 5000);
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                            XLog.e(TAG, "onDownloadTipsDialogCancel");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            XLog.e(TAG, "onDownloadTipsDialogDismiss");
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            XLog.e(TAG, "onDownloadTipsDialogShow");
                        }

                        // Reached both from the SDK and from the host skip button; dismisses with
                        // the skipped flag true.
                        @Override
                        public void onSkippedAd() {
                            XLog.e(TAG, "onSkippedAd ");
                            splashDismiss(requestCode, true, adPlaceId, position);
                        }
                    });

                    // With a null container the view is created but never attached, so nothing
                    // appears even though adReady was already sent.
                    if (conteiner != null) {
                        conteiner.removeAllViews();
                        // The view fills the container in both dimensions, replacing whatever the
                        // container held before.
                        splashScreenView.setLayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                        conteiner.addView(splashScreenView);
                    }
                }
            };
            // Starts the asynchronous splash load; the callbacks above are delivered later.
            mAdRequestManager.loadSplashScreenAd(scene, listener);
        } else {
            if (null != mAdSplashListener) {
                mAdSplashListener.adFail(requestCode, sdkInfo, "not init");
            }
        }
    }

    /**
     * Loads a reward video; the traceId, userId and siteId arguments are not passed into the
     * scene, which carries only the placement id.
     */
    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String traceId, String userId, int siteId, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        if (mAdRequestManager != null) {
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            KsLoadManager.RewardVideoAdListener listener = new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // A load error sets the end time and is reported to mAdRewardVideoListener; no
                    // statistics are recorded on this path.
                    XLog.e("LogUtil", "激励视频⼴告请求失败 code=" + i + ",msg=" + s);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (null != mAdRewardVideoListener) {
                        mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, s);
                    }
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    // Like the interaction path, a null or empty result returns with no callback
                    // and no end time.
                    if (null == list || list.size() <= 0) {
                        return;
                    }
                    // Only the first ad in the list is used.
                    KsRewardVideoAd rewardVideoAd = list.get(0);
                    // The main source wraps and reports the ad; otherwise it is stored in the
                    // inherited map for the current sort key.
                    if (isMain) {
                        if (null != mAdRewardVideoListener) {
                            sdkInfo.setRequestEndTime(System.currentTimeMillis());
                            KSYoYoAd interactionAd = new KSYoYoAd(mContext, adPlaceId, rewardVideoAd);
                            interactionAd.setSdkInfo(sdkInfo);
                            // Wires playback events to both the listener and the wrapper before
                            // adSuccess hands the ad out.
                            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    if (null != mAdRewardVideoListener) {
                                        mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                                    }
                                    if (null != interactionAd) {
                                        interactionAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    if (null != mAdRewardVideoListener) {
                                        mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                                    }
                                    if (null != interactionAd) {
                                        interactionAd.setAdDismissed(sdkInfo, requestCode, requestId);
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int i, int i1) {
                                    if (null != mAdRewardVideoListener) {
                                        mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "play error");
                                    }
                                    if (null != interactionAd) {
                                        interactionAd.setAdFail(sdkInfo, requestCode, requestId, "play error");
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    XLog.e(TAG, "onVideoPlayEnd");
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    if (null != rewardVideoAd) {
                                        sdkInfo.setECPM(String.valueOf(rewardVideoAd.getECPM()));
                                    }
                                    if (null != mAdRewardVideoListener) {
                                        mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                                    }
                                    if (null != interactionAd) {
                                        interactionAd.setAdShow(sdkInfo, requestCode, requestId);
                                    }
                                }

                                @Override
                                public void onVideoSkipToEnd(long l) {
                                    XLog.e(TAG, "onVideoSkipToEnd " + l);
                                }

                                // Reward confirmation goes to the listener and the wrapper; it is
                                // independent of onVideoPlayEnd, which only logs.
                                @Override
                                public void onRewardVerify() {
                                    XLog.e(TAG, "onRewardVerify ");
                                    if (null != mAdRewardVideoListener) {
                                        // The listener receives an empty list here rather than any
                                        // reward details from the SDK.
                                        mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, Arrays.asList());
                                    }
                                    if (null != interactionAd) {
                                        interactionAd.setRewardVerify(sdkInfo, requestCode, requestId);
                                    }
                                }

                                // Extra reward verification is ignored; onRewardStepVerify below
                                // only logs.
                                @Override
                                public void onExtraRewardVerify(int i) {

                                }

                                @Override
                                public void onRewardStepVerify(int i, int i1) {
                                    XLog.e(TAG, "onRewardStepVerify taskType, = " + i + ", currentTaskStatus = " + i1);
                                }
                            });
                            // Success is reported only after the interaction listener is attached,
                            // so no playback event can arrive before the host holds the wrapper.
                            mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, interactionAd);
                        }
                        // Statistics code 11 is recorded for the main source even when no reward
                        // listener is set.
                        addStatistics(position, 11);
                    } else {
                        map.get(sort).setYYRewardVideoAd(new YYRewardVideoAd(rewardVideoAD));
                    }
                    // Logged on every non-empty load, whether the ad was reported or stored in the
                    // map.
                    XLog.e("LogUtil", "激励视频⼴告请求成功");
                }

                // Only logs; the ads are handled in onRewardVideoAdLoad.
                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                    XLog.e(TAG, "全屏视频广告请求填充 ");
                }
            };
            mAdRequestManager.loadRewardVideoAd(scene, listener);
        } else {
            if (null != mAdRewardVideoListener) {
                mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "not init");
            }
        }
    }

    /**
     * Reports the version string from the SDK.
     */
    @Override
    public String getSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    /**
     * The base class is cleaned up first, then each wrapper from the last feed or native load is
     * released.
     */
    @Override
    public void destroy() {
        super.destroy();
        // A null or empty list is skipped, so destroy is harmless when no feed or native load has
        // succeeded.
        if (mNativeAdList != null && mNativeAdList.size() > 0) {
            for (YoYoAd yoYoAd : mNativeAdList) {
                yoYoAd.release();
            }
        }
    }

    /**
     * Fixed source tag "KS" for this factory.
     */
    @Override
    public String getSource() {
        return "KS";
    }
}
