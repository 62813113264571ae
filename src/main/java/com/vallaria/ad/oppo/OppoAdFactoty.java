/*
 * Adapts the ad SDK to the app's EmptyAdFactory contract. Each get method builds an SdkInfo
 * record, stamps the request count and start time, then creates and loads the matching SDK ad
 * object. Its anonymous listener forwards SDK events to the listener fields inherited from the
 * base class: mAdView, mAdInteractionListener, mAdRewardVideoListener and mAdSplashListener.
 * Loaded ads are wrapped in OppoYoYoAd and kept in fields, so show, click and dismiss events are
 * also reported on the wrapper and destroy can release them. Interstitial, interstitial video and
 * reward loads need a live Activity, taken from the context or from ActivityManager.
 */
package com.vallaria.ad.oppo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.vallaria.ad.R;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.DensityUtil;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class OppoAdFactoty extends EmptyAdFactory {

    /**
     * Log tag; OppoNativeAdvanceListener logs under the same literal, so output from both classes
     * can be filtered together.
     */
    private final String TAG = "OAdFactoty";
    /**
     * Each ad kind keeps only its most recent SDK object and wrapper, so a new request of the same
     * kind replaces the reference held from the previous one.
     */
    private SplashAd mOppoSplashAd = null;
    private InterstitialVideoAd mInterstitialVideoAd = null;
    private RewardVideoAd mRewardVideoAd = null;
    /**
     * Package-private rather than private so that OppoNativeAdvanceListener can store the wrapper
     * it creates. That listener and getExpressAd write the same field, and destroy releases
     * whichever was stored last.
     */
    OppoYoYoAd mNativeYoYoAd = null;
    private OppoYoYoAd mNewInteractionYoYoAd = null;
    private OppoYoYoAd mInteractionYoYoAd = null;
    private OppoYoYoAd mRewardYoYoAd = null;
    /**
     * Screen width in pixels, read once in the constructor and used by getExpressAd when the
     * caller gives no positive width. It stays 0 if the window service was unavailable.
     */
    private int mWidth;

    public OppoAdFactoty(Context context) {
        super(context);
        XLog.d(TAG, "create");
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager != null){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 17, getRealMetrics includes system decoration areas such as the navigation
            // bar, so mWidth is the full physical width. Older devices use getMetrics, which
            // reports the app's usable area.
            if(Build.VERSION.SDK_INT >= 17){
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            }else{
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
            mWidth = displayMetrics.widthPixels;
        }
    }

    @Override
    public String getSource() {
        return "OPPO";
    }

    @Override
    public void destroy() {
        // The base-class cleanup runs first. Then the splash ad is torn down and every wrapper
        // that exists is released. Fields that were never filled stay null and are skipped, so
        // calling this before any load only runs the base cleanup.
        super.destroy();
        if(mOppoSplashAd != null){
            mOppoSplashAd.destroyAd();
        }
        if(mNativeYoYoAd != null){
            mNativeYoYoAd.release();
        }
        if(mNewInteractionYoYoAd != null){
            mNewInteractionYoYoAd.release();
        }
        if(mInteractionYoYoAd != null){
            mInteractionYoYoAd.release();
        }
        if(mRewardYoYoAd != null){
            mRewardYoYoAd.release();
        }
    }

    /**
     * Loads one native template ad of the given width. The outcome arrives asynchronously in the
     * listener below, which reports to mAdView or, when isMain is false, to the map entry for this
     * factory's sort field.
     */
    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adId, int height, int width,
                             int requestTimes, int sort) {
        XLog.d(TAG, "getExpressAd position = " + position + ", adPlaceId = " + adId + ", width = " + width);
        SdkInfo sdkInfo = getAdSdkInfo(adId, position, 2, sort);
        sdkInfo.setRequestTimes(requestTimes);
        final long requestStartTime = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(requestStartTime);
        // Without a context no SDK object can be built, so the failure is recorded and reported to
        // mAdView at once, and no load starts.
        if(mContext == null){
            addStatistics(position, 4);
            if(mAdView != null){
                mAdView.adFail(sdkInfo, requestCode, requestId, "context is null");
            }
            XLog.d(TAG, "Native context is null");
            return;
        }
        final String adPlaceId = adId;
        // fall back to the screen width, the SDK expects dp
        if(width <= 0) {
            width = mWidth;
        }
        // Example: width -1 with mWidth 1080 falls back to 1080 px before this conversion; a
        // positive width is taken as pixels and converted the same way.
        width = DensityUtil.px2dp(mContext, width);
        XLog.d(TAG, "getExpressAd width = " + width);
        NativeAdSize interstitialAd = new NativeAdSize.Builder().setWidthInDp(width).build();
        final SdkInfo finalSdkInfo = sdkInfo;
        INativeTempletAdListener adLisenter = new INativeTempletAdListener() {
            @Override
            public void onAdSuccess(List<INativeTempletAdView> ads) {
                XLog.d(TAG, "Native onAdReady");
                // Only the first returned ad is wrapped. A null or empty list reports neither
                // success nor failure.
                if(ads != null && ads.size() > 0){
                    mNativeYoYoAd = new OppoYoYoAd(adPlaceId, ads.get(0));
                    mNativeYoYoAd.setSdkInfo(finalSdkInfo);
                    List list = new ArrayList<>();
                    list.add(mNativeYoYoAd);
                    // The end time is stamped here, so the SdkInfo spans from requestStartTime,
                    // captured before loadAd, to the moment the SDK delivered the ad.
                    finalSdkInfo.setRequestTimes(requestTimes);
                    finalSdkInfo.setRequestStartTime(requestStartTime);
                    finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                    // The main factory sends success straight to mAdView and records statistics
                    // code 11. Otherwise the list is stored in map under the factory's sort field,
                    // not this method's sort parameter, and mAdView is not told.
                    if(isMain) {
                        XLog.e(TAG, "yoyo ad GroMore success main");
                        if (mAdView != null) {
                            mAdView.adSuccess(finalSdkInfo, requestCode, requestId, list);
                        }
                        addStatistics(position, 11);
                    }else{
                        XLog.e(TAG, "yoyo ad GroMore success");
                        map.get(OppoAdFactoty.this.sort).setList(list);
                    }
                }
            }

            @Override
            public void onAdFailed(NativeAdError error) {
                // The SDK error's code and message are folded into the text given to mAdView; a
                // null error falls back to the callback name.
                XLog.d(TAG, "Native onAdFailed " + error);
                addStatistics(position, 4);
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if(mAdView != null){
                    if(error != null){
                        mAdView.adFail(finalSdkInfo, requestCode, requestId, "errorCode is " + error.getCode() + ", errorMsg is " + error.getMsg());
                    }else{
                        mAdView.adFail(finalSdkInfo, requestCode, requestId, "onAdFailed");
                    }
                }
            }

            // Nothing is reported on render success; success was already sent from onAdSuccess.
            @Override
            public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {

            }

            @Override
            public void onRenderFailed(NativeAdError error,INativeTempletAdView iNativeTempletAdView) {
                // A render failure is reported to mAdView in the same shape as a load failure.
                XLog.d(TAG, "Native onRenderFailed " + error);
                addStatistics(position, 4);
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if(mAdView != null){
                    if(error != null){
                        mAdView.adFail(finalSdkInfo, requestCode, requestId, "errorCode is " + error.getCode() + ", errorMsg is " + error.getMsg());
                    }else{
                        mAdView.adFail(finalSdkInfo, requestCode, requestId, "onRenderFailed");
                    }
                }
            }

            @Override
            public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                // The ECPM is copied from the wrapper into the SdkInfo before adShow is sent, so
                // the view receives the price with the show event. The wrapper is null-checked
                // because it exists only after onAdSuccess.
                XLog.d(TAG, "onAdShow position = " + position + ", adPlaceId = " + adPlaceId);
                addStatistics(position, 3);
                if(mNativeYoYoAd != null) {
                    finalSdkInfo.setECPM(mNativeYoYoAd.getEcpm());
                    mNativeYoYoAd.setAdShow(finalSdkInfo, requestCode, requestId);
                }
                if(mAdView != null){
                    mAdView.adShow(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                // A click is forwarded to mAdView and to the wrapper, each with a null extra
                // argument.
                XLog.d(TAG, "onAdClick position = " + position + ", adPlaceId = " + adPlaceId);
                addStatistics(position, 5);
                if(mAdView != null){
                    mAdView.onAdClick(finalSdkInfo, requestCode, requestId, null);
                }
                if(mNativeYoYoAd != null){
                    mNativeYoYoAd.setAdClicked(finalSdkInfo, requestCode, requestId, null);
                }
            }

            @Override
            public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                XLog.d(TAG, "Native onAdClose");
            }
        };
        // The listener captures this call's position, request ids and SdkInfo, so each load
        // reports against its own request. The wrapper field, however, is shared across calls.
        NativeTempletAd nativeTempletAd = new NativeTempletAd(mContext, adPlaceId, interstitialAd, adLisenter);
        nativeTempletAd.loadAd();
    }

    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adId, int requestTimes, int sort) {
        // Loads a standard interstitial. Load results go to mAdInteractionListener, while the
        // early no-activity failure goes to mAdView.
        XLog.d(TAG, "getInteraction position = " + position + ", adPlaceId = " + adId + ", mContext = " + mContext);
        SdkInfo sdkInfo = getAdSdkInfo(adId, position, 5, sort);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        Activity activity;
        // The stored context is used only if it is an Activity that is not finishing. Otherwise
        // the current activity from ActivityManager is tried, and if that is null or finishing the
        // request fails before any SDK object is created.
        if(mContext instanceof Activity && !((Activity) mContext).isFinishing()){
            activity = (Activity) mContext;
        }else{
            activity = ActivityManager.getInstance().getCurrentActivity();
            if(activity == null || activity.isFinishing()){
                addStatistics(position, 4);
                if(mAdView != null){
                    mAdView.adFail(sdkInfo, requestCode, requestId, "must activity");
                }
                XLog.d(TAG, "getInteraction 不是activity");
                return;
            }
        }
        final String adPlaceId = adId;
        final SdkInfo finalSdkInfo = sdkInfo;
        // The ad object is a local captured by the listener and is wrapped in onAdReady rather
        // than kept in its own field.
        InterstitialAd interstitialAd = new InterstitialAd(activity, adPlaceId);
        interstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Ready is not shown: the wrapper is built and handed to adReady, and the show
                // event arrives later in onAdShow.
                XLog.d(TAG, "getInteraction onAdReady");
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if(interstitialAd != null) {
                    mInteractionYoYoAd = new OppoYoYoAd(adPlaceId, interstitialAd);
                    mInteractionYoYoAd.setSdkInfo(finalSdkInfo);
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(finalSdkInfo, requestCode, mInteractionYoYoAd);
                    }
                }else{
                    XLog.e(TAG, "getInteraction onFullVideoCached but not ready ");
                    addStatistics(position, 4);
                    if(mAdInteractionListener != null){
                        mAdInteractionListener.adFail(finalSdkInfo, requestCode, "not ready");
                    }
                }
            }

            @Override
            public void onAdShow() {
                // The ECPM is copied from the wrapper before adShow is sent, so the listener sees
                // the price with the show.
                XLog.d(TAG, "getInteraction onAdShow");
                if(mInteractionYoYoAd != null) {
                    if(mInteractionYoYoAd != null){
                        finalSdkInfo.setECPM(mInteractionYoYoAd.getEcpm());
                    }
                    mInteractionYoYoAd.setAdShow(finalSdkInfo, requestCode, requestId);
                }
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adShow(finalSdkInfo, requestCode);
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(TAG, "getInteraction onAdClose");
                // The listener is told of the dismissal before the wrapper.
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adDismissed(finalSdkInfo, requestCode);
                }
                if(mInteractionYoYoAd != null) {
                    mInteractionYoYoAd.setAdDismissed(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getInteraction onAdClick");
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adClick(finalSdkInfo, requestCode);
                }
                if(mInteractionYoYoAd != null) {
                    mInteractionYoYoAd.setAdClicked(finalSdkInfo, requestCode, requestId, null);
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                // The SDK has two failure callbacks, with and without a code. Both stamp the end
                // time, record code 4 and forward a message built from what they received.
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(finalSdkInfo, requestCode, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(finalSdkInfo, requestCode, "errorMsg is " + errorMsg);
                }
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void getInteraction2(int position, int requestCode, long requestId, String adId, int requestTimes, int sort) {
        // Same flow as getInteraction, but for the interstitial video ad. Here the SDK object is
        // kept in mInterstitialVideoAd, which onAdReady reads to build mNewInteractionYoYoAd.
        XLog.d(TAG, "getInteraction2 position = " + position + ", adPlaceId = " + adId);
        SdkInfo sdkInfo = getAdSdkInfo(adId, position, 5, sort);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        Activity activity;
        if(mContext instanceof Activity && !((Activity) mContext).isFinishing()){
            activity = (Activity) mContext;
        }else{
            activity = ActivityManager.getInstance().getCurrentActivity();
            if(activity == null || activity.isFinishing()){
                addStatistics(position, 4);
                if(mAdView != null){
                    mAdView.adFail(sdkInfo, requestCode, requestId, "must activity");
                }
                XLog.d(TAG, "getInteraction2 不是activity");
                return;
            }
        }
        final String adPlaceId = adId;
        final SdkInfo finalSdkInfo = sdkInfo;
        mInterstitialVideoAd = new InterstitialVideoAd(activity, adPlaceId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                XLog.d(TAG, "getInteraction2 onAdReady");
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if(mInterstitialVideoAd != null) {
                    // The wrapper is built from the field, so it holds whatever video ad this
                    // factory stored last.
                    mNewInteractionYoYoAd = new OppoYoYoAd(adPlaceId, mInterstitialVideoAd);
                    mNewInteractionYoYoAd.setSdkInfo(finalSdkInfo);
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(finalSdkInfo, requestCode, mNewInteractionYoYoAd);
                    }
                }else{
                    XLog.e(TAG, "getInteraction2 onFullVideoCached but not ready ");
                    addStatistics(position, 4);
                    if(mAdInteractionListener != null){
                        mAdInteractionListener.adFail(finalSdkInfo, requestCode, "not ready");
                    }
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "getInteraction2 onAdShow");
                if(mNewInteractionYoYoAd != null) {
                    if(mNewInteractionYoYoAd != null){
                        finalSdkInfo.setECPM(mNewInteractionYoYoAd.getEcpm());
                    }
                    mNewInteractionYoYoAd.setAdShow(finalSdkInfo, requestCode, requestId);
                }
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adShow(finalSdkInfo, requestCode);
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(TAG, "getInteraction2 onAdClose");
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adDismissed(finalSdkInfo, requestCode);
                }
                if(mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdDismissed(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getInteraction2 onAdClick");
                if(mAdInteractionListener != null){
                    mAdInteractionListener.adClick(finalSdkInfo, requestCode);
                }
                if(mNewInteractionYoYoAd != null) {
                    mNewInteractionYoYoAd.setAdClicked(finalSdkInfo, requestCode, requestId, null);
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                XLog.d(TAG, "getInteraction2 errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(finalSdkInfo, requestCode, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                }
            }

            @Override
            public void onVideoPlayComplete() {
                // Completion of the video is only logged; dismissal is reported separately through
                // onAdClose.
                XLog.d(TAG, "getInteraction2 onVideoPlayComplete");
            }

            @Override
            public void onAdFailed(String errorMsg) {
                XLog.d(TAG, "getInteraction2 onAdFailed " + errorMsg);
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(finalSdkInfo, requestCode, "errorMsg is " + errorMsg);
                }
            }
        });
        mInterstitialVideoAd.loadAd();
    }

    @Override
    public void getNativeAd2(int position, int requestCode, long requestId, int width, String adPlaceId, int requestTimes, int sort) {
        // Self-rendered native ads are not offered here: the request fails at once through
        // mAdView. If mAdView is null, nothing is reported and no SdkInfo is built.
        XLog.e(TAG, "getNativeAd2 fail not support NativeAd2");
        if(mAdView != null){
            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, sort);
            mAdView.adFail(sdkInfo, requestCode, requestId, "不支持自渲染");
        }
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adId, String name, String customData, int orientation, int requestTimes, int sort) {
        // Delegates with isCachedCallback set to false.
        getRewardVideo(position, requestCode, requestId, adId, name, customData, orientation, false, requestTimes, sort);
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adId, String name, String customData, int orientation, boolean isCachedCallback, int requestTimes, int sort) {
        // Results go to mAdRewardVideoListener. The activity is chosen by the same rule as
        // getInteraction, with the early failure sent to mAdView.
        XLog.d(TAG, "getRewardVideo position = " + position + ", adPlaceId = " + adId);
        SdkInfo sdkInfo = getAdSdkInfo(adId, position, 5, sort);
        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        Activity activity;
        if(mContext instanceof Activity && !((Activity) mContext).isFinishing()){
            activity = (Activity) mContext;
        }else{
            activity = ActivityManager.getInstance().getCurrentActivity();
            if(activity == null || activity.isFinishing()){
                addStatistics(position, 4);
                if(mAdView != null){
                    mAdView.adFail(sdkInfo, requestCode, requestId, "must activity");
                }
                XLog.d(TAG, "getInteraction2 不是activity");
                return;
            }
        }
        final String adPlaceId = adId;
        final SdkInfo finalSdkInfo = sdkInfo;
        mRewardVideoAd = new RewardVideoAd(activity, adPlaceId, new IRewardVideoAdListener() {

            @Override
            public void onAdSuccess() {
                XLog.d(TAG, "Reward onAdSuccess");
                // This SDK has no separate cached callback, so success is reported here whatever
                // isCachedCallback asks.
                if(mRewardVideoAd != null) {
                    finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                    mRewardYoYoAd = new OppoYoYoAd(adPlaceId, mRewardVideoAd);
                    mRewardYoYoAd.setSdkInfo(finalSdkInfo);
                    // When isMain is false, the wrapper is built and kept in mRewardYoYoAd, but no
                    // listener is told and nothing is stored in map.
                    if (isMain) {
                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adSuccess(finalSdkInfo, requestCode, requestId, mRewardYoYoAd);
                        }
                        addStatistics(position, 11);
                    }
                }
            }

            @Override
            public void onVideoPlayStart() {
                // The start of video playback is treated as the show event. The ECPM is copied
                // first so adShow carries the price.
                XLog.d(TAG, "Reward onVideoPlayStart");
                if(mAdRewardVideoListener != null){
                    if(mRewardYoYoAd != null) {
                        finalSdkInfo.setECPM(mRewardYoYoAd.getEcpm());
                    }
                    mAdRewardVideoListener.adShow(finalSdkInfo, requestCode, requestId);
                }
                if(mRewardYoYoAd != null){
                    mRewardYoYoAd.setAdShow(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onVideoPlayClose(long l) {
                XLog.d(TAG, "Reward onAdClose");
                // Closing the player is reported as adClose to the listener and as a dismissal on
                // the wrapper.
                if(mAdRewardVideoListener != null){
                    mAdRewardVideoListener.adClose(finalSdkInfo, requestCode, requestId);
                }
                if(mRewardYoYoAd != null) {
                    mRewardYoYoAd.setAdDismissed(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onVideoPlayComplete() {
                XLog.d(TAG, "Reward onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(String s) {
                // A playback error is passed only to the wrapper; mAdRewardVideoListener is not
                // told.
                XLog.d(TAG, "Reward onVideoPlayError " + s);
                if(mRewardYoYoAd != null) {
                    mRewardYoYoAd.setAdFail(finalSdkInfo, requestCode, requestId, s);
                }
            }

            @Override
            public void onReward(Object... objects) {
                // Any reward callback, whatever its arguments, is reported as verified, with an
                // empty list passed as the reward data.
                XLog.e(TAG, "Reward onRewardVerify");
                if(mAdRewardVideoListener != null){
                    mAdRewardVideoListener.adRewardVerify(finalSdkInfo, requestCode, requestId, new ArrayList<>());
                }
                if(mRewardYoYoAd != null) {
                    mRewardYoYoAd.setRewardVerify(finalSdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdClick(long l) {
                XLog.d(TAG, "Reward onAdClick");
                if(mAdRewardVideoListener != null){
                    mAdRewardVideoListener.adClick(finalSdkInfo, requestCode, requestId);
                }
                if(mRewardYoYoAd != null) {
                    mRewardYoYoAd.setAdClicked(finalSdkInfo, requestCode, requestId, null);
                }
            }

            @Override
            public void onLandingPageOpen() {
                XLog.d(TAG, "Reward onLandingPageOpen");
            }

            @Override
            public void onLandingPageClose() {
                XLog.d(TAG, "Reward onLandingPageClose");
            }

            @Override
            public void onAdFailed(String err) {
                XLog.e(TAG, "Reward onError " + err);
                // Both failure overloads stamp the end time and forward a single message string to
                // mAdRewardVideoListener.
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(finalSdkInfo, requestCode, requestId, "errorMsg is " + err);
                }
            }

            @Override
            public void onAdFailed(int code, String err) {
                XLog.e(TAG, "Reward onError " + err);
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(finalSdkInfo, requestCode, requestId, "errorCode is " + code + ", errorMsg is " + err);
                }
            }
        });
        RewardVideoAdParams videoAdParams = new RewardVideoAdParams.Builder().build();
        // Default load parameters are used, and loading starts only after the listener has been
        // attached through the constructor above.
        mRewardVideoAd.loadAd(videoAdParams);
    }

    @Override
    public void getSplashAd(int position, int requestCode, long requestId, String adId, ViewGroup mSplashContainer, View mSkipView, double priceFloor, boolean isTimeout, int timeout, int requestTimes, int sort) {
        // Passes a null activity, so the call always takes the activity-is-null failure path
        // below.
        getSplashAd(null, position, requestCode, requestId, adId, mSplashContainer, mSkipView, priceFloor, isTimeout, timeout, requestTimes, sort);
    }

    @Override
    public void getSplashAd(Activity activity, int position, int requestCode, long requestId, String adPlaceId, ViewGroup mSplashContainer, View mSkipView,
                            double priceFloor, boolean isTimeout, int timeout, int requestTimes, int sort) {
        XLog.d(TAG, "getSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + adPlaceId);
        // A positive timeout is used as given. Otherwise isTimeout picks the default: timeout 0
        // with isTimeout true gives 5000, with false gives 3000, and timeout 4000 stays 4000.
        int fetchTimeout = timeout;
        if(fetchTimeout <= 0) {
            if (isTimeout) {
                fetchTimeout = 5000;
            } else {
                fetchTimeout = 3000;
            }
        }
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // A null activity fails through mAdSplashListener before any SDK object is created.
        if(activity == null){
            if(mAdSplashListener != null){
                mAdSplashListener.adFail(requestCode, sdkInfo, "activity is null");
            }
            return;
        }
        XLog.d(TAG, "Splash load adid = " + adPlaceId);
        // The title comes from the app_name string resource, and the description is a single
        // space.
        SplashAdParams splashAdParams = new SplashAdParams.Builder()
                .setFetchTimeout(fetchTimeout)
                .setTitle(activity.getString(R.string.app_name))
                .setDesc(" ")
                .build();
        // Stored in mOppoSplashAd so that destroy can call destroyAd. No separate load call is
        // made here.
        mOppoSplashAd = new SplashAd(activity, adPlaceId, new ISplashAdListener() {

            @Override
            public void onAdShow(String token) {
                XLog.d(TAG, "getSplashAd onAdShow");
                // Both show overloads, with and without a token, record code 3 and send adShow
                // with the same SdkInfo.
                addStatistics(position, 3);
                if(mAdSplashListener != null){
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(TAG, "getSplashAd onAdShow");
                addStatistics(position, 3);
                if(mAdSplashListener != null){
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(TAG, "getSplashAd onAdClicked");
                addStatistics(position, 5);
                if(mAdSplashListener != null){
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }
            }

            @Override
            public void onAdDismissed() {
                XLog.d(TAG, "getSplashAd onAdSkip");
                // Dismissal records code 6 and then hands control to the base class's
                // splashDismiss with this request's code, placement and position.
                addStatistics(position, 6);
                splashDismiss(requestCode, adPlaceId, position);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                XLog.d(TAG, "Splash onAdFailed " + errorMsg);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if(mAdSplashListener != null){
                    mAdSplashListener.adFail(requestCode, sdkInfo, "errorMsg is " + errorMsg);
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                XLog.d(TAG, "Splash onAdFailed " + errorMsg);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if(mAdSplashListener != null){
                    mAdSplashListener.adFail(requestCode, sdkInfo, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                }
            }
        }, splashAdParams);
    }

    @Override
    public String getSdkVersion() {
        // The version string comes from the SDK's MobAdManager singleton.
        return MobAdManager.getInstance().getSdkVerName();
    }
}
