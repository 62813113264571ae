/*
 * Connects the ad SDK to the EmptyAdFactory contract for express, interstitial, video
 * interstitial, reward video and splash ads. Each request method creates an SdkInfo record with a
 * start time, builds AdParams for the placement id, creates the matching SDK ad object with an
 * anonymous listener and starts loading. Results arrive later on those listeners and are passed to
 * the inherited listener fields (mAdView, mAdInteractionListener, mAdRewardVideoListener,
 * mAdSplashListener), with the SdkInfo stamped with an end time. Ready ads are wrapped in
 * VivoYoYoAd objects so later show, click and close events reach the wrapper too. The SDK ad
 * objects and wrappers live in shared fields, so a listener that reads a field sees whatever the
 * most recent request of that kind stored there.
 */
package com.vallaria.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vallaria.ad.activity.AdActivity;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request starts an asynchronous load and returns at once; success or failure is reported
 * only through the inherited listeners, and each listener may be null, in which case the event is
 * only logged.
 */
public class VivoAdFactoty extends EmptyAdFactory {
    private final String TAG = "VAdFactoty";

    /**
     * Holds the reward ad from the latest getRewardVideo call; that method's listeners use a
     * per-request holder instead, so a newer request overwriting this field does not change which
     * ad they read.
     */
    private UnifiedVivoRewardVideoAd mVivoRewardVideoAd;
    /**
     * Shared by getInteraction and getInteraction2; their listeners read this field at callback
     * time rather than a captured local, so both kinds of request see the ad created last.
     */
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;
    /**
     * Read by the splash listener for price and win notification, so it refers to the most recent
     * splash request.
     */
    private UnifiedVivoSplashAd mVivoSplashAd;

    private int mWidth; //屏幕宽度

    /**
     * Replaced on every express onAdReady; the show, click and close callbacks of all express
     * requests forward to whichever wrapper was stored last.
     */
    private VivoYoYoAd mNativeYoYoAd = null;
    /**
     * Set by interstitial readiness in both getInteraction and getInteraction2, so one kind of
     * request can replace the other's wrapper.
     */
    private VivoYoYoAd mNewInteractionYoYoAd = null;
    private VivoYoYoAd mRewardYoYoAd = null;

    /**
     * Reads the display width once at construction; if the window service is unavailable mWidth
     * keeps its default of 0.
     */
    public VivoAdFactoty(Context context) {
        super(context);

        XLog.d(TAG, "create");

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // getRealMetrics exists from API 17 and measures the full display including system
            // bars; earlier versions fall back to getMetrics, which measures the app's usable
            // area.
            if (Build.VERSION.SDK_INT >= 17) {
                windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            } else {
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
            }
            mWidth = outMetrics.widthPixels;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void getExpressAd(int position, int msg, long time, String adPlaceId, final int style, int width, int requestTimes, int sortNo) {
        XLog.d(TAG, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId + ", width = " + width);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, sortNo);
        sdkInfo.setRequestTimes(requestTimes);
        // The start time is kept in a local so onAdReady can write it back together with
        // requestTimes before stamping the end time, leaving the record with this request's
        // values.
        final long tiem = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(tiem);

        // Express ads need an Activity: mContext is used when it is one, otherwise the current
        // Activity from ActivityManager; with neither, the request fails at once with statistic 4
        // and "must activity" and the SDK is never called.
        Activity activity = null;
        if (mContext instanceof Activity) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {
                addStatistics(position, 4);
                if (mAdView != null) mAdView.adFail(sdkInfo, msg, time, "must activity");
                XLog.d(TAG, "Native 不是activity");
                return;
            }
        }

        AdParams.Builder builder = new AdParams.Builder(adPlaceId);
        builder.setVideoPolicy(1); //设置视频播放策略
        // The caller's width is in pixels and the SDK takes dp, so it is converted first; for
        // example 1080 px at density 3.0 becomes 360 dp. A width of zero or less leaves the width
        // unset.
        if (width > 0)
            builder.setNativeExpressWidth(SizeUtils.px2dp(width)); //广告宽度

        UnifiedVivoNativeExpressAd newNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                XLog.d(TAG, "Native onAdReady");
                // A new wrapper is built around the view the SDK delivers and stored in the shared
                // field so later show and click callbacks can reach it.
                mNativeYoYoAd = new VivoYoYoAd(vivoNativeExpressView);
                mNativeYoYoAd.setSdkInfo(sdkInfo);

                List adList = new ArrayList<>();
                adList.add(mNativeYoYoAd);

                sdkInfo.setRequestTimes(requestTimes);
                sdkInfo.setRequestStartTime(tiem);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // The ECPM is only written when the SDK reports a positive price, so an unpriced
                // ad keeps whatever value SdkInfo already held.
                if (vivoNativeExpressView.getPrice() > 0)
                    sdkInfo.setECPM(String.valueOf(vivoNativeExpressView.getPrice()));

                // Only when isMain is set is mAdView told of success and statistic 11 recorded;
                // otherwise the list is just stored on the map entry for sort and no listener is
                // called here.
                if (isMain) {
                    XLog.e(TAG, "yoyo ad GroMore success main");
                    if (mAdView != null) mAdView.adSuccess(sdkInfo, msg, time, adList);
                    addStatistics(position, 11);
                } else {
                    XLog.e(TAG, "yoyo ad GroMore success");
                    map.get(sort).setList(adList);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(TAG, "Native onAdFailed " + vivoAdError);
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdView != null) mAdView.adFail(sdkInfo, msg, time, String.valueOf(vivoAdError));
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                XLog.d(TAG, "onAdShow position = " + position + ", adPlaceId = " + adPlaceId);
                addStatistics(position, 3);
                if (mAdView != null) mAdView.adShow(sdkInfo, msg, time);
                if (mNativeYoYoAd != null) {
                    mNativeYoYoAd.setAdShow(sdkInfo, msg, time);
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                XLog.d(TAG, "onAdClick position = " + position + ", adPlaceId = " + adPlaceId);
                addStatistics(position, 5);
                if (mAdView != null) mAdView.onAdClick(sdkInfo, msg, time, null);
                if (mNativeYoYoAd != null) {
                    mNativeYoYoAd.setAdClicked(sdkInfo, msg, time, null);
                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                XLog.d(TAG, "Native onAdClose");
                // Detaches the ad view from its parent on close; if no wrapper was ever stored,
                // the null access throws and is caught and logged, so close never propagates an
                // exception.
                try {
                    View adView = mNativeYoYoAd.getView();
                    if (adView != null && adView.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) adView.getParent();
                        parent.removeView(adView);
                    }
                } catch (Exception e) {
                    XLog.d(TAG, "onAdClose Exception = " + e);
                }
            }
        });
        newNativeExpressAd.loadAd();
    }

    @Override
    public void getNativeAd2(int position, int msg, long time, int requestTimes, String adPlaceId, int width, int sortNo) {
        XLog.e(TAG, "yoyo ad GroMore fail not support NativeAd2");
        if (mAdView != null) {
            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, sortNo);
            mAdView.adFail(sdkInfo, msg, time, "不支持自渲染");
        }
    }

    @Override
    public void getInteraction(int position, int msg, long time, String adPlaceId, int requestTimes, int sortNo) {
        XLog.d(TAG, "getInteraction position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + mContext);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, sortNo);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());

        Activity activity = null;
        // Unlike express ads this never fails for lack of an Activity: it prefers a non-finishing
        // mContext, then a non-finishing current Activity, and otherwise builds an AdActivity on
        // the application context.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing())
                activity = new AdActivity(AdSdkInfo.sApplication);
        }

        AdParams.Builder builder = new AdParams.Builder(adPlaceId);
        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), new UnifiedVivoInterstitialAdListener() {
            /**
             * 广告准备就绪
             */
            @Override
            public void onAdReady() {
                XLog.d(TAG, "getInteraction FullVideo onAdReady");
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // A win notification is sent when the SDK reports either a positive price or a
                // non-empty price level; with price 0 and a level present it is sent with 0, since
                // getPrice is passed as is.
                if (mVivoInterstitialAd != null && (mVivoInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(mVivoInterstitialAd.getPriceLevel()))) {
                    mVivoInterstitialAd.sendWinNotification(mVivoInterstitialAd.getPrice());
                }
                if (mVivoInterstitialAd != null) {
                    // The wrapper is built from the shared interstitial field with kind 4, whereas
                    // getInteraction2 uses 5.
                    mNewInteractionYoYoAd = new VivoYoYoAd(mVivoInterstitialAd, adPlaceId, 4);
                    mNewInteractionYoYoAd.setSdkInfo(sdkInfo);

                    // The ECPM on the wrapper is only set for a positive price; the sdkInfo ECPM
                    // is filled later, at show time.
                    if (mVivoInterstitialAd.getPrice() > 0)
                        mNewInteractionYoYoAd.setEcpm(String.valueOf(mVivoInterstitialAd.getPrice()));

                    if (mAdInteractionListener != null) mAdInteractionListener.adReady(sdkInfo, msg, mNewInteractionYoYoAd);
                } else {
                    XLog.e(TAG, "getInteraction onFullVideoCached but not ready ");
                    addStatistics(position, 4);
                    if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, "not ready");
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(TAG, "getInteraction onAdFailed " + vivoAdError);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, String.valueOf(vivoAdError));
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "getInteraction onAdShow");
                // The price is read again at show time from the shared field and written to
                // sdkInfo before the show is reported.
                if (mVivoInterstitialAd != null && mVivoInterstitialAd.getPrice() > 0)
                    sdkInfo.setECPM(String.valueOf(mVivoInterstitialAd.getPrice()));

                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdShow(sdkInfo, msg, time);
                }

                if (mAdInteractionListener != null) mAdInteractionListener.adShow(sdkInfo, msg);
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getInteraction onAdClick");
                if (mAdInteractionListener != null) mAdInteractionListener.adClick(sdkInfo, msg);
                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdClicked(sdkInfo, msg, time, null);
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(TAG, "getInteraction onAdClose");
                if (mAdInteractionListener != null) mAdInteractionListener.adDismissed(sdkInfo, msg);
                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdDismissed(sdkInfo, msg, time);
                }
            }
        });

        // Only video errors do work here: they are reported as failures with statistic 4 through
        // adFail, even after adReady has already been delivered.
        mVivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                XLog.d(TAG, "getInteraction onVideoError " + vivoAdError);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, String.valueOf(vivoAdError));
            }

            @Override
            public void onVideoCached() {
                XLog.d(TAG, "getInteraction onVideoCached");
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(TAG, "getInteraction onVideoCompletion");
            }
        });

        mVivoInterstitialAd.loadAd();
    }

    @Override
    public void getInteraction2(int position, int msg, long time, String adPlaceId, int requestTimes, int sortNo) {
        XLog.d(TAG, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, sortNo);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());

        Activity activity = null;
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing())
                activity = new AdActivity(AdSdkInfo.sApplication);
        }

        AdParams.Builder builder = new AdParams.Builder(adPlaceId);

        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), new UnifiedVivoInterstitialAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(TAG, "getInteraction2 onAdReady");
                // Here onAdReady only stamps the end time and sends the win notification; no
                // wrapper is built and no listener is called.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mVivoInterstitialAd != null && (mVivoInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(mVivoInterstitialAd.getPriceLevel()))) {
                    mVivoInterstitialAd.sendWinNotification(mVivoInterstitialAd.getPrice());
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "getInteraction2 onAdShow");
                XLog.d(TAG, "getInteraction2 onInterstitialShow");
                if (mVivoInterstitialAd != null && mVivoInterstitialAd.getPrice() > 0)
                    sdkInfo.setECPM(String.valueOf(mVivoInterstitialAd.getPrice()));
                // Forwards to whichever interstitial wrapper is current, which may come from a
                // getInteraction request if that ran later.
                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdShow(sdkInfo, msg, time);
                }
                if (mAdInteractionListener != null) mAdInteractionListener.adShow(sdkInfo, msg);
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getInteraction2 onAdClick");
                if (mAdInteractionListener != null) mAdInteractionListener.adClick(sdkInfo, msg);
                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdClicked(sdkInfo, msg, time, null);
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(TAG, "getInteraction2 onAdClose");
                if (mAdInteractionListener != null) mAdInteractionListener.adDismissed(sdkInfo, msg);
                if (mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdDismissed(sdkInfo, msg, time);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(TAG, "getInteraction2 onAdFailed " + vivoAdError);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, String.valueOf(vivoAdError));
            }
        });

        mVivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                XLog.d(TAG, "getInteraction2 onVideoError " + vivoAdError);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, String.valueOf(vivoAdError));
            }

            @Override
            public void onVideoCached() {
                XLog.d(TAG, "getInteraction2 onVideoCached");
                // The wrapper and the adReady callback are produced here; a null shared field at
                // this point becomes a "not ready" failure with statistic 4.
                if (mVivoInterstitialAd != null) {
                    mNewInteractionYoYoAd = new VivoYoYoAd(mVivoInterstitialAd, adPlaceId, 5);
                    mNewInteractionYoYoAd.setSdkInfo(sdkInfo);

                    if (mVivoInterstitialAd.getPrice() > 0)
                        mNewInteractionYoYoAd.setEcpm(String.valueOf(mVivoInterstitialAd.getPrice()));

                    if (mAdInteractionListener != null) mAdInteractionListener.adReady(sdkInfo, msg, mNewInteractionYoYoAd);
                } else {
                    XLog.e(TAG, "getInteraction2 onFullVideoCached but not ready ");
                    addStatistics(position, 4);
                    if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, msg, "not ready");
                }
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(TAG, "getInteraction2 onVideoCompletion");
            }
        });

        mVivoInterstitialAd.loadVideoAd();

    }

    @Override
    public void getRewardVideo(int position, int msg, long time, String adPlaceId, String orderId, final String rewardId, int value, int requestTimes, int sortNo) {
        // Delegates with isCachedCallback false, so success is reported as soon as the SDK signals
        // onAdReady without waiting for the video cache.
        getRewardVideo(position, msg, time, adPlaceId, orderId, rewardId, value, false, requestTimes, sortNo);
    }

    @Override
    public void getRewardVideo(int position, int msg, long time, String adPlaceId, String orderId, final String rewardId, int value, final boolean isCachedCallback, int requestTimes, int sortNo) {
        XLog.d(TAG, "getRewardVideo position = " + position + ", adPlaceId = " + adPlaceId);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, sortNo);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());

        AdParams.Builder builder = new AdParams.Builder(adPlaceId);
        // Anonymous listeners can only capture effectively final locals, so these one-element
        // arrays carry per-request state: whether the video cached, this request's ad object and
        // its wrapper.
        final boolean[] videoCached = {false};
        // Filled right after construction so callbacks work on this request's ad even if
        // mVivoRewardVideoAd is replaced by a later request.
        final UnifiedVivoRewardVideoAd[] rewardAdHolder = new UnifiedVivoRewardVideoAd[1];
        final VivoYoYoAd[] yoyoAdHolder = new VivoYoYoAd[1];

        // Unlike the other ad kinds the reward ad is created from mContext directly, with no
        // Activity lookup.
        mVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mContext, builder.build(), new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(TAG, "Reward onAdReady");
                // In cached mode onAdReady does nothing; the work happens in onVideoCached
                // instead.
                if (isCachedCallback) { //isCachedCallback = true 视频缓存成功的时候，向联盟发送竞胜通知
                    return;
                }

                // Proceeds only once the holder has been filled after construction; otherwise the
                // ready signal is dropped without a callback.
                if (rewardAdHolder[0] != null) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (rewardAdHolder[0] != null && (rewardAdHolder[0].getPrice() > 0 || !TextUtils.isEmpty(rewardAdHolder[0].getPriceLevel()))) {
                        rewardAdHolder[0].sendWinNotification(rewardAdHolder[0].getPrice());
                    }

                    mRewardYoYoAd = new VivoYoYoAd(rewardAdHolder[0], adPlaceId);
                    yoyoAdHolder[0] = mRewardYoYoAd;
                    mRewardYoYoAd.setSdkInfo(sdkInfo);

                    // Outside the main path the wrapper is still built and stored, but neither
                    // adSuccess nor statistic 11 is issued here.
                    if (isMain) {
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adSuccess(sdkInfo, msg, time, mRewardYoYoAd);
                        addStatistics(position, 11);
                    }
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.e(TAG, "Reward onError " + vivoAdError);
                // Load failure stamps the end time and is passed to mAdRewardVideoListener with
                // the error's string form.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());

                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adFail(sdkInfo, msg, time, String.valueOf(vivoAdError));
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "Reward onAdShow");
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adShow(sdkInfo, msg, time);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdShow(sdkInfo, msg, time);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "Reward onAdClick");
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClick(sdkInfo, msg, time);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdClicked(sdkInfo, msg, time, null);
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(TAG, "Reward onAdClose");
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClose(sdkInfo, msg, time);
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdDismissed(sdkInfo, msg, time);
                }
            }

            @Override
            public void onRewardVerify() {
                XLog.d(TAG, "Reward onRewardVerify");

                XLog.e(TAG, "getRewardVideo onRewardVerify");
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adRewardVerify(sdkInfo, msg, time, new ArrayList<String>());
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setRewardVerify(sdkInfo, msg, time);
                }
            }
        });
        // Assigned only after the constructor returns, which is why the ready handlers check the
        // holder for null.
        rewardAdHolder[0] = mVivoRewardVideoAd;
        mVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                XLog.d(TAG, "Reward onVideoError " + vivoAdError);
                // When success waits for caching and the video has not cached, the error goes to
                // mAdRewardVideoListener. Otherwise it is passed only to the wrapper, once it exists.
                if (isCachedCallback && !videoCached[0]) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mAdRewardVideoListener != null) mAdRewardVideoListener.adFail(sdkInfo, msg, time, String.valueOf(vivoAdError));
                    return;
                }
                if (yoyoAdHolder[0] != null) {
                    yoyoAdHolder[0].setAdFail(sdkInfo, msg, time, "onVideoError()");
                }
            }

            @Override
            public void onVideoCached() {
                XLog.d(TAG, "Reward onVideoCached");
                // Set before the mode check so error routing in onVideoError knows the cache
                // finished, whichever mode is active.
                videoCached[0] = true;
                if (!isCachedCallback) { //isCachedCallback = true 视频缓存成功的时候，向联盟发送竞胜通知
                    return;
                }

                // Same steps as onAdReady: stamp end time, send the win notification, build and
                // store the wrapper, and report success only when isMain.
                if (rewardAdHolder[0] != null) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (rewardAdHolder[0] != null && (rewardAdHolder[0].getPrice() > 0 || !TextUtils.isEmpty(rewardAdHolder[0].getPriceLevel()))) {
                        rewardAdHolder[0].sendWinNotification(rewardAdHolder[0].getPrice());
                    }

                    mRewardYoYoAd = new VivoYoYoAd(rewardAdHolder[0], adPlaceId);
                    yoyoAdHolder[0] = mRewardYoYoAd;
                    mRewardYoYoAd.setSdkInfo(sdkInfo);

                    if (isMain) {
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adSuccess(sdkInfo, msg, time, mRewardYoYoAd);
                        addStatistics(position, 11);
                    }
                }
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(TAG, "Reward onVideoCached");
            }
        });
        mVivoRewardVideoAd.loadAd();
    }

    @Override
    public void getSplashAd(int position, int msg, long time, String adPlaceId, ViewGroup adsParent, View contentView, final double showTime,final boolean isRequestFullScreen,  int timeOut, int requestTimes, int sortNo) {
        getSplashAd(null, position, msg, time, adPlaceId, adsParent, contentView, showTime, isRequestFullScreen, timeOut, requestTimes, sortNo);
    }

    @Override
    public void getSplashAd(Activity activity, int position, final int msg, final long time, final String adPlaceId, final ViewGroup adsParent, final View contentView, final double showTime, boolean isRequestFullScreen, int timeOut, int requestTimes, final int sortNo) {
        XLog.d(TAG, "getSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + adPlaceId);

        // Timeout in milliseconds: a positive timeOut always wins, otherwise full-screen requests
        // get 5000 and the rest 3000; for example timeOut 0 with isRequestFullScreen true gives
        // 5000, and timeOut 2000 gives 2000 either way.
        int timeout = 3000; //单位毫秒
        if (timeOut > 0)
            timeout = timeOut;
        else if (isRequestFullScreen)
            timeout = 5000;

        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, sortNo);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);

        // The SdkInfo is created before this check so even the early failure carries a record with
        // start time and request count.
        if (activity == null) {
            if (mAdSplashListener != null) mAdSplashListener.adFail(msg, sdkInfo, "activity is null");
            return;
        }

        XLog.d(TAG, "Splash load adid = " + adPlaceId);
        AdParams.Builder builder = new AdParams.Builder(adPlaceId);
        builder.setFetchTimeout(timeout);
        builder.setSplashOrientation(1);

        // This constructor takes the listener before the built params, unlike the other ad types,
        // where the params come first.
        mVivoSplashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(@NonNull View view) {
                XLog.d(TAG, "Splash onAdReady");

                // If the listener declines the ready ad, the method returns before the win
                // notification and before the view is added; with no listener the ad is shown.
                if (mAdSplashListener != null && !mAdSplashListener.adReadyShow(msg, sdkInfo)) {
                    XLog.e(TAG, "getSplashAd 不需要展示");
                    return;
                }
                if (mVivoSplashAd != null && (mVivoSplashAd.getPrice() > 0 || !TextUtils.isEmpty(mVivoSplashAd.getPriceLevel()))) {
                    mVivoSplashAd.sendWinNotification(mVivoSplashAd.getPrice());
                }

                if (mVivoSplashAd != null) {
                    // The SDK's splash view is attached to the caller's container, and only then
                    // is the end time stamped and adReady sent.
                    adsParent.addView(view);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());

                    if (mAdSplashListener != null) mAdSplashListener.adReady(msg, sdkInfo);
                }
                XLog.e(TAG, "getSplashAd load splash ad success ");
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                XLog.d(TAG, "Splash onAdFailed " + vivoAdError);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                // A null error is reported as "unknown" so the listener always receives a message.
                if (mAdSplashListener != null)
                    mAdSplashListener.adFail(msg, sdkInfo, vivoAdError != null ? vivoAdError.getMsg() : "unknown");
            }

            @Override
            public void onAdSkip() {
                XLog.d(TAG, "getSplashAd onAdSkip");
                // Skipping records statistic 6 and then takes the same dismissal route as running
                // out of time.
                addStatistics(position, 6);
                splashDismiss(msg, adPlaceId, position);
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "getSplashAd onAdShow");
                addStatistics(position, 3);
                // The ECPM is only written at show time and only for a positive price.
                if (mVivoSplashAd != null && mVivoSplashAd.getPrice() > 0)
                    sdkInfo.setECPM(String.valueOf(mVivoSplashAd.getPrice()));

                if (mAdSplashListener != null) mAdSplashListener.adShow(msg, sdkInfo);
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getSplashAd onAdClicked");
                addStatistics(position, 5);
                if (mAdSplashListener != null) mAdSplashListener.adClick(msg, sdkInfo);
            }

            @Override
            public void onAdTimeOver() {
                XLog.d(TAG, "Splash onAdTimeOver");
                // Running out of display time is treated as a normal dismissal through
                // splashDismiss.
                splashDismiss(msg, adPlaceId, position);
            }
        }, builder.build());
        mVivoSplashAd.loadAd();
    }

    @Override
    public String getSdkVersion() {
        return "6.1.1.2";
    }

    @Override
    public String getSource() {
        return "VIVO";
    }

}
