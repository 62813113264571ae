/*
 * Adapts the Baidu mobile ads SDK to the shared ad-factory callbacks for splash, banner, express
 * and feed native, interstitial and rewarded-video requests. Each request path builds an SdkInfo,
 * stamps its start time and attempt count, creates the matching SDK object, and registers a
 * listener. That listener turns SDK events into calls on the inherited listener fields and into
 * addStatistics records. For banner, native and reward loads, the isMain flag picks the success
 * route: the result goes straight to the listener, or it is stored in map.get(sort) as a YY
 * wrapper or list. Splash, interstitial and reward objects are kept in fields so callbacks and
 * destroy can reach them.
 */
package com.vallaria.ad.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.RewardVideoBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.confusion.YYBannerAd;
import com.vallaria.ad.confusion.YYRewardVideoAd;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal", "unused", "SameParameterValue"})
public class BaiduAdFactory extends EmptyAdFactory {

    // Log tag for every XLog call in this class.
    private static final String TAG = "BaiduAdFactory";
    // Wrapper for the most recent rewarded video; each getRewardVideo call overwrites it, and
    // destroy releases whatever it holds last.
    private BaiduYoYoAd mBaiduYoYoAd;
    // Current splash object; the splash callbacks read this field when they fire, so a newer
    // getSplashAd call changes what older callbacks see for eCPM and show.
    private SplashAd mSplashAd;
    // Set together with a local in getRewardVideo; the reward callbacks read their own holder
    // array rather than this field.
    private RewardVideoAd mRewardVideoAd;
    // Latest interstitial; getInteraction2 replaces it on each call, and its onADExposed reads the
    // field for the eCPM level.
    private ExpressInterstitialAd mExpressInterstitialAd;
    private final int adType;

    // Hands the context to the base factory; every SDK object here is built from the inherited
    // mContext.
    public BaiduAdFactory(Context context) {
        super(context);
        adType = 1;
    }

    // Returns the display height in pixels, or -1 when the context gives no WindowManager. On API
    // 17 and later getRealSize includes the area under system bars. Older releases use getSize,
    // which reports only the usable area, so the same device can give different values across
    // versions.
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return (int) point.y;
    }

    // Width counterpart of getScreenHeight, with the same -1 result and the same API 17 split; for
    // a 1080x2340 portrait display it returns 1080 where getScreenHeight returns 2340.
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return (int) point.x;
    }

    @Override
    public void destroy() {
        // Base teardown runs first; then the reward wrapper is released, and any exception from
        // release is caught and printed so it does not escape destroy.
        super.destroy();
        try {
            if (mBaiduYoYoAd != null) {
                mBaiduYoYoAd.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Forwards to the Activity overload with a null activity; that overload builds the splash from
    // mContext, so the null activity does not change the request.
    @Override
    public void getSplashAd(final int position, final int requestCode, final long requestId, final String adPlaceId, ViewGroup adsParent, View skipView, double weight, boolean isMain, final int mAdsType, int requestTimes, final int requestPlace) {
        getSplashAd(null, position, requestCode, requestId, adPlaceId, adsParent, skipView, weight, isMain, mAdsType, requestTimes, requestPlace);
    }

    // Creates a Baidu AdView for the placement and reports banner events through
    // mAdBannerListener. When the SDK calls onAdReady, the view goes into adsParent on the main
    // path. Otherwise it is stored with its layout params as a YYBannerAd in map.get(sort).
    @Override
    public void getBanner(final int position, final int requestCode, final long requestId, final String adPlaceId, final ViewGroup adsParent, final int width, final int height, int requestTimes, final int requestPlace) {
        // The type argument to getAdSdkInfo differs per path: splash 1, express and feed 2, banner
        // 3, interstitial 5, reward 6.
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 3, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);// 获取手机的分辨率
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

        // These layout params use the caller's width and height; the same object is used when
        // attaching here and when handing the view over in a YYBannerAd.
        FrameLayout.LayoutParams rllp = new FrameLayout.LayoutParams(width, height);
        AdView adView = new AdView(mContext, adPlaceId);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onAdShow(JSONObject json) {
                addStatistics(position, 3);
                if (mAdBannerListener != null) {
                    mAdBannerListener.adShow(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdReady(AdView adView) {
                // isMain is not a parameter of getBanner, so this reads the inherited value when
                // the callback fires, not when the request was made.
                if (isMain) {
                    if (mAdBannerListener != null) {
                        mAdBannerListener.adSuccess(sdkInfo, requestCode, requestId);
                    }
                    // On the main path, success is reported before the view is attached, and
                    // statistic 11 is recorded even when adsParent is null.
                    addStatistics(position, 11);
                    if (adsParent != null) {
                        // Existing children are cleared so the container holds only this banner.
                        adsParent.removeAllViews();
                        adsParent.addView(adView, rllp);
                        adsParent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-main results skip adsParent and adSuccess entirely; sort, like isMain,
                    // is read at callback time.
                    map.get(sort).setYYBannerAd(new YYBannerAd(adView, rllp));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                addStatistics(position, 4);
                if (mAdBannerListener != null) {
                    mAdBannerListener.adFail(sdkInfo, requestCode, requestId, reason);
                }
            }

            @Override
            public void onAdClose(JSONObject json) {
                // Close is forwarded as adDismissed and records no statistic.
                if (mAdBannerListener != null) {
                    mAdBannerListener.adDismissed(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdClick(JSONObject json) {
                addStatistics(position, 5);
                if (mAdBannerListener != null) {
                    mAdBannerListener.adClick(sdkInfo, requestCode, requestId);
                }
            }
        });
    }

    // Loads Baidu express native ads through BaiduNativeManager and wraps each ExpressResponse in
    // a BaiduYoYoAd with the last constructor argument true. All results and failures go to
    // mAdView, and a successful callback with an empty list is handled like onNoAd.
    @Override
    public void getExpressAd(final int position, final int requestCode, final long requestId, final String adPlaceId, int width, int height, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getExpressAd ad position = " + position + ", adPlaceId = " + adPlaceId);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        int downloadConfirm = AdFactory.sShowDownloadPopup ? 2 : 1;//1:APP应用不弹窗下载  2:弹出提示框下载
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(mContext, adPlaceId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(downloadConfirm)
                .build();
        mBaiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int reason, String msg) {
                XLog.e(TAG, "getNativeAd onNoAd:" + msg);
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                }
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                XLog.e(TAG, "yoyo ad tt fail");
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                int size = list.size();
                XLog.e(TAG, "getNativeAd onNativeLoad size1 = " + size);
                if (size > 0) {
                    final List<YoYoAd> list1 = new ArrayList<>(size);
                    for (final ExpressResponse expressResponse : list) {
                        // Each item gets its own SdkInfo, shadowing the request-level one, so an
                        // exposure writes the eCPM level onto that item only. For three responses,
                        // three SdkInfo objects are made with the same placement, position and
                        // attempt count.
                        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                        sdkInfo.setRequestStartTime(System.currentTimeMillis());
                        sdkInfo.setRequestTimes(requestTimes);
                        BaiduYoYoAd baiduYoYoAd = new BaiduYoYoAd(mContext, adPlaceId, expressResponse, new NativeResponse.AdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                addStatistics(position, 3);
                                if (mAdView != null) {
                                    mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            @Override
                            public void onADExposed() {
                                // Exposure records statistic 8 and stores this item's eCPM level
                                // before adShow, so the listener sees it in the item's SdkInfo.
                                addStatistics(position, 8);
                                if (expressResponse != null) {
                                    sdkInfo.setECPMLevel(expressResponse.getECPMLevel());
                                }
                                if (mAdView != null) {
                                    mAdView.adShow(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onAdUnionClick() {

                            }

                            @Override
                            public void onADStatusChanged() {

                            }

                            @Override
                            public void onADExposureFailed(int reason) {

                            }
                        }, true);
                        // Request code, id and per-item SdkInfo are set on the wrapper so it
                        // carries the request identity along with its response.
                        baiduYoYoAd.setRequestCode(requestCode);
                        baiduYoYoAd.setRequestId(requestId);
                        baiduYoYoAd.setSdkInfo(sdkInfo);
                        list1.add(baiduYoYoAd);
                    }
                    // Outside the loop, sdkInfo again names the request-level object, so adSuccess
                    // receives that one rather than any item's; statistic 11 is added only on this
                    // main path.
                    if (isMain) {
                        XLog.e(TAG, "yoyo ad tt success main");
                        if (mAdView != null) {
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, list1);
                        }
                        addStatistics(position, 11);
                    } else {
                        XLog.e(TAG, "yoyo ad tt success");
                        // Non-main results are stored in map.get(sort), and no success callback is
                        // made.
                        map.get(sort).setList(list1);
                    }
                } else {
                    XLog.e(TAG, "yoyo ad tt fail no ad");
                    // A load callback with zero items counts as a failure with reason "no ad".
                    addStatistics(position, 4);
                    if (mAdView != null) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                XLog.e(TAG, "getNativeAd onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                XLog.e(TAG, "getNativeAd onVideoDownloadFailed");
            }

            @Override
            public void onLpClosed() {
                XLog.e(TAG, "getNativeAd onLpClosed");
            }
        });
    }

    // Only logs, then forwards to getInteraction2 with the same arguments.
    @Override
    public void getInteraction(final int position, final int requestCode, final long requestId, final String adPlaceId, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getInteraction position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + mContext);
        getInteraction2(position, requestCode, requestId, adPlaceId, requestTimes, requestPlace);
    }

    // Loads an express interstitial and reports each handled event twice. One report goes to
    // mAdInteractionListener, which takes no request id, and one to the BaiduYoYoAd wrapper, which
    // does. The wrapper reaches the caller through adReady only after onVideoDownloadSuccess, not
    // on onADLoaded.
    @Override
    public void getInteraction2(final int position, final int requestCode, final long requestId, String adPlaceId, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + mContext);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);

        // Prefers the application context and falls back to mContext when it is null or returns no
        // application context.
        mExpressInterstitialAd = new ExpressInterstitialAd(mContext != null && mContext.getApplicationContext() != null ? mContext.getApplicationContext() : mContext, adPlaceId);
        // The wrapper is created before the listener so every callback below can forward to it.
        final BaiduYoYoAd baiduYoYoAd = new BaiduYoYoAd(mExpressInterstitialAd);
        baiduYoYoAd.setSdkInfo(sdkInfo);

        mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                XLog.e(TAG, "getInteraction2 onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                XLog.e(TAG, "getInteraction2 onAdCacheFailed:" + "ad cache failed");
                // Failure paths record statistic 4 through AnalysisUtils directly, passing
                // adIds.get(position, 0L), instead of going through addStatistics.
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "ad cache failed");
                }
                // The wrapper's failure call also carries requestId, which the interstitial
                // listener does not receive.
                baiduYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "ad cache failed");
            }

            @Override
            public void onADLoaded() {
                XLog.e(TAG, "getInteraction2 onAdReady");
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onNoAd(int reason, String msg) {
                XLog.e(TAG, "getInteraction2 onNoAd:" + msg);
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, msg);
                }
                baiduYoYoAd.setAdFail(sdkInfo, requestCode, requestId, msg);
            }

            @Override
            public void onAdFailed(int reason, String msg) {
                XLog.e(TAG, "getInteraction2 onAdFailed:" + msg);
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, msg);
                }
                baiduYoYoAd.setAdFail(sdkInfo, requestCode, requestId, msg);
            }

            @Override
            public void onADExposureFailed() {
                XLog.e(TAG, "getInteraction2 onADExposureFailed:" + "ad exposure failed");
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "ad exposure failed");
                }
                baiduYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "ad exposure failed");
            }

            @Override
            public void onADExposed() {
                XLog.e(TAG, "getInteraction2 onADExposed");
                if (mExpressInterstitialAd != null) {
                    // The eCPM level comes from the field at exposure time, so it reflects
                    // whichever interstitial the field holds then.
                    sdkInfo.setECPMLevel(mExpressInterstitialAd.getECPMLevel());
                }
                if (baiduYoYoAd != null) {
                    baiduYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                }
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                XLog.e(TAG, "getInteraction2 onVideoDownloadSuccess");
                if (mAdInteractionListener != null) {
                    // This is the only place the wrapper is handed out; onADLoaded and
                    // onAdCacheSuccess only log.
                    mAdInteractionListener.adReady(sdkInfo, requestCode, baiduYoYoAd);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                XLog.e(TAG, "getInteraction2 onVideoDownloadFailed");
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "Video download failed");
                }
                if (baiduYoYoAd != null) {
                    baiduYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "Video download failed");
                }
            }

            @Override
            public void onAdClick() {
                XLog.e(TAG, "getInteraction2 onAdClick");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                }
                // Clicks and closes record no statistic on this path; they only reach the listener
                // and the wrapper.
                baiduYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onAdClose() {
                XLog.e(TAG, "getInteraction2 onAdClose");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                }
                baiduYoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }
        });

        // load is called after the listener is set, so callbacks from this request reach it.
        mExpressInterstitialAd.load();
    }

    /**
     * 激励视频广告
     *
     * @param position      广告位
     * @param requestCode   请求码
     * @param adPlaceId     广告id
     * @param rewardName    奖励名称
     * @param rewardAmount  奖励数量
     * @param requestTimes  找到某个广告平台的请求次数
     * @param requestPlace  某个广告平台的位置
     */
    @Override
    public void getRewardVideo(final int position, final int requestCode, final long requestId, final String adPlaceId, String ecpmParameter, final String rewardName, final int rewardAmount, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getRewardVideo position:" + position + ", adPlaceId = " + adPlaceId);
        // Type 6 for rewarded video; the same sdkInfo is shared by every callback of this request.
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);

        // These callbacks read the holders below, which keep this request's own ad and wrapper
        // even if a newer request replaces the fields.
        final RewardVideoAd[] rewardAdHolder = new RewardVideoAd[1];
        final BaiduYoYoAd[] yoyoAdHolder = new BaiduYoYoAd[1];
        // Each callback reports to mAdRewardVideoListener with the request id and, when the holder
        // is filled, to this request's own wrapper.
        RewardVideoAd.RewardVideoAdListener adListener = new RewardVideoAd.RewardVideoAdListener() {

            /**
             * 播放开始回调
             */
            @Override
            public void onAdShow() {
                XLog.e(TAG, "getRewardVideo onAdShow");
                if (rewardAdHolder[0] != null) {
                    // The eCPM level is taken from this request's own ad at playback start, before
                    // adShow, so the listener reads it from sdkInfo.
                    sdkInfo.setECPMLevel(rewardAdHolder[0].getECPMLevel());
                }
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                }
                addStatistics(position, 3);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdShow(sdkInfo, requestCode, requestId);
                }
            }

            /**
             * 视频播放页关闭回调
             */
            @Override
            public void onAdClose(float playScale) {
                XLog.e(TAG, "getRewardVideo onAdClose");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                }
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdDismissed(sdkInfo, requestCode, requestId);
                }
            }

            /**
             * 视频缓存成功回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                XLog.e(TAG, "getRewardVideo onVideoDownloadSuccess");
                // A cached video, not onAdLoaded, marks success. Main requests get the wrapper
                // through adSuccess and record 11. Other requests store a YYRewardVideoAd around
                // the raw RewardVideoAd in map.get(sort).
                if (isMain) {
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, yoyoAdHolder[0]);
                    }
                    addStatistics(position, 11);
                } else {
                    map.get(sort).setYYRewardVideoAd(new YYRewardVideoAd(rewardAdHolder[0]));
                }
            }


            /**
             * 视频素材缓存失败回调
             */
            @Override
            public void onVideoDownloadFailed() {
                XLog.e(TAG, "getRewardVideo onVideoDownloadFailed");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "VideoDownloadFailed");
                }
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdFail(sdkInfo, requestCode, requestId, "VideoDownloadFailed");
                }
            }

            /**
             * 广告加载成功回调
             */
            @Override
            public void onAdLoaded() {
                XLog.e(TAG, "getRewardVideo onAdLoaded");
            }

            /**
             * 激励视频激励验证回调方法
             * 参数验证成功的验证结果，可以为正确或者错误
             */
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                XLog.e(TAG, "getRewardVideo onRewardVerify");
                List<RewardVideoBean> list = new ArrayList<>();
                // The single-item list pairs the SDK's verify result with the reward name and
                // amount from the caller; the name and amount do not come from the SDK.
                list.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
                XLog.e("rewardVerify " + rewardVerify);
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, list);
                }
                // Statistic 12 is added whether rewardVerify is true or false.
                addStatistics(position, 12);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setRewardVerify(sdkInfo, requestCode, requestId);
                }
            }

            /**
             * 视频播放结束回调
             */
            @Override
            @SuppressLint("CheckResult")
            public void playCompletion() {
                XLog.e(TAG, "getRewardVideo playCompletion");
            }

            /**
             * 视频点击回调方法
             */
            @Override
            public void onAdClick() {
                XLog.e(TAG, "getRewardVideo onAdClick");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                }
                addStatistics(position, 5);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdClicked(sdkInfo, requestCode, requestId, null);
                }
            }

            /**
             * 广告点击跳过回调方法
             */
            @Override
            public void onAdSkip(float playScale) {
                XLog.e(TAG, "getRewardVideo onAdSkip");
            }

            /**
             * 广告加载失败
             * @param reason 错误信息
             */
            @Override
            public void onAdFailed(String reason) {
                XLog.e(TAG, "getRewardVideo onAdFailed:" + reason);
                // Load failures record statistic 4, then notify the listener and wrapper with the
                // SDK's reason text.
                addStatistics(position, 4);
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, reason);
                }
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdFail(sdkInfo, requestCode, requestId, reason);
                }
            }
        };


        // The listener must exist before the ad is constructed, so the holders can only be filled
        // afterwards; the chained assignment also keeps the ad in mRewardVideoAd.
        final RewardVideoAd rewardVideoAd = mRewardVideoAd = new RewardVideoAd(mContext, adPlaceId, adListener, false);//displayDownloadInfo为false：不展示下载信息
        mBaiduYoYoAd = new BaiduYoYoAd(rewardVideoAd);
        // Holders are filled before load, so callbacks from that load find them set; a later
        // request overwrites mBaiduYoYoAd but not this request's holders.
        rewardAdHolder[0] = rewardVideoAd;
        yoyoAdHolder[0] = mBaiduYoYoAd;

        rewardVideoAd.load();
    }

    // Creates a splash for the placement and moves it through load, the adReady and adReadyShow
    // gate in onADLoaded, and show into adsParent. Dismissal is handed to splashDismiss.
    @Override
    public void getSplashAd(final Activity activity, final int position, final int requestCode, final long requestId, final String adPlaceId, ViewGroup adsParent, View skipView, double weight, boolean isMain, int mAdsType, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getSplashAd position = " + position + ", adPlaceId = " + adPlaceId);
        // Type 1 for splash; request start time is stamped before the SDK object exists.
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);

        mSplashAd = new SplashAd(mContext, adPlaceId, new SplashInteractionListener() {
            @Override
            public void onAdPresent() {
                XLog.e(TAG, "getSplashAd onAdPresent " + mAdSplashListener);
                addStatistics(position, 3);
                // The eCPM level is read from mSplashAd when the splash is presented, before
                // adShow.
                if (mSplashAd != null) {
                    sdkInfo.setECPMLevel(mSplashAd.getECPMLevel());
                }
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
            }

            @Override
            public void onADLoaded() {
                XLog.e(TAG, "getSplashAd onADLoaded ");
                if (mAdSplashListener != null) {
                    // adReady is always reported. The listener then decides through adReadyShow
                    // whether this load counts as a fill and is shown.
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                }
                // If adReadyShow returns false, statistic 11 is skipped and the splash is not shown.
                if (mAdSplashListener != null && !mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {
                    return;
                }
                addStatistics(position, 11);
                // Reached when no listener is set or adReadyShow returned true; show places the
                // splash into the adsParent captured from the call.
                mSplashAd.show(adsParent);
            }

            @Override
            public void onLpClosed() {
                XLog.e(TAG, "getSplashAd onLpClosed");
            }

            @Override
            public void onAdDismissed() {
                XLog.e(TAG, "getSplashAd onAdDismissed ");
                // Dismissal goes to splashDismiss with request code, placement and position
                // instead of to mAdSplashListener directly.
                splashDismiss(requestCode, adPlaceId, position);
            }

            @Override
            public void onAdFailed(String reason) {
                XLog.e(TAG, "getSplashAd onAdFailed " + reason);
                // Failure records statistic 4 before the listener hears the reason.
                addStatistics(position, 4);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, reason);
                }
            }

            @Override
            public void onAdCacheFailed() {
                XLog.e(TAG, "getSplashAd onAdCacheFailed ");
            }

            @Override
            public void onAdCacheSuccess() {
                XLog.e(TAG, "getSplashAd onAdCacheSuccess ");
            }

            @Override
            public void onAdClick() {
                XLog.e(TAG, "getSplashAd onAdClick ");
                addStatistics(position, 5);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }
            }
        });

        // load only fetches the splash; onADLoaded shows it inside adsParent once adReadyShow
        // allows it, so the container must be attached by then.
        mSplashAd.load();
    }

    // Logs and forwards to the private feed loader with the express flag false.
    @Override
    public void getNativeAd(final int position, final int requestCode, final long requestId, final int adCount, final String adPlaceId, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getNativeAd ad position = " + position + ", adPlaceId = " + adPlaceId);
        getNativeAd(position, requestCode, requestId, adCount, adPlaceId, false, requestTimes, requestPlace);
    }

    // Forwards exactly like getNativeAd, also with the flag false, so both entry points load feed
    // ads the same way.
    @Override
    public void getNativeAd2(final int position, final int requestCode, final long requestId, final int adCount, final String adPlaceId, int requestTimes, final int requestPlace) {
        XLog.e(TAG, "getNativeAd ad position = " + position + ", adPlaceId = " + adPlaceId);
        getNativeAd(position, requestCode, requestId, adCount, adPlaceId, false, requestTimes, requestPlace);
    }

    // Loads feed native ads with loadFeedAd and follows getExpressAd step by step: one wrapper and
    // one SdkInfo per NativeResponse, the isMain route on success, and an empty list reported as
    // "no ad". isNativeExpress is passed unchanged to each BaiduYoYoAd.
    private void getNativeAd(final int position, final int requestCode, final long requestId, final int adCount, final String adPlaceId, final boolean isNativeExpress, int requestTimes, final int requestPlace) {
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        int downloadConfirm = AdFactory.sShowDownloadPopup ? 2 : 1;//1:APP应用不弹窗下载  2:弹出提示框下载
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(mContext, adPlaceId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(downloadConfirm)
                .build();
        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                int size = list.size();
                XLog.e(TAG, "getNativeAd onNativeLoad size1 = " + size);
                if (size > 0) {
                    final List<YoYoAd> list1 = new ArrayList<>(size);
                    for (final NativeResponse nativeResponse : list) {
                        // Shadows the request-level SdkInfo as in getExpressAd, so per-item eCPM
                        // levels do not overwrite each other.
                        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                        sdkInfo.setRequestStartTime(System.currentTimeMillis());
                        sdkInfo.setRequestTimes(requestTimes);
                        BaiduYoYoAd baiduYoYoAd = new BaiduYoYoAd(mContext, adPlaceId, nativeResponse, new NativeResponse.AdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                addStatistics(position, 3);
                                if (mAdView != null) {
                                    mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            @Override
                            public void onADExposed() {
                                addStatistics(position, 8);
                                if (nativeResponse != null) {
                                    sdkInfo.setECPMLevel(nativeResponse.getECPMLevel());
                                }
                                if (mAdView != null) {
                                    mAdView.adShow(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onAdUnionClick() {

                            }

                            @Override
                            public void onADStatusChanged() {

                            }

                            @Override
                            public void onADExposureFailed(int reason) {

                            }
                        }, isNativeExpress);
                        baiduYoYoAd.setRequestCode(requestCode);
                        baiduYoYoAd.setRequestId(requestId);
                        baiduYoYoAd.setSdkInfo(sdkInfo);
                        list1.add(baiduYoYoAd);
                    }
                    if (isMain) {
                        XLog.e(TAG, "yoyo ad tt success main");
                        if (mAdView != null) {
                            // sdkInfo here is the request-level object again, not the last item's.
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, list1);
                        }
                        addStatistics(position, 11);
                    } else {
                        XLog.e(TAG, "yoyo ad tt success");
                        map.get(sort).setList(list1);
                    }
                } else {
                    XLog.e(TAG, "yoyo ad tt fail no ad");
                    // An empty result list takes the failure route with statistic 4 and reason "no
                    // ad".
                    addStatistics(position, 4);
                    if (mAdView != null) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                    }
                }
            }

            @Override
            public void onNoAd(int reason, String msg) {
                XLog.e(TAG, "getNativeAd onNoAd:" + msg);
                // No-ad and native failures are reported the same way: statistic 4 and adFail with
                // the SDK message.
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                }
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                XLog.e(TAG, "yoyo ad tt fail");
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                }
            }

            @Override
            public void onLpClosed() {
                XLog.e(TAG, "getNativeAd onLpClosed");
            }

            @Override
            public void onVideoDownloadSuccess() {
                XLog.e(TAG, "getNativeAd onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                XLog.e(TAG, "getNativeAd onVideoDownloadFailed");
            }
        });
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    // Fixed source label for this factory, returned as "BAIDU" whatever was loaded.
    @Override
    public String getSource() {
        return "BAIDU";
    }
}
