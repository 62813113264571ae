/*
 * Connects the com.qq.e advertising SDK to the factory contract for banner, express, native,
 * interstitial, full-screen, reward video and splash ads. Each get method builds an SdkInfo
 * record, stamps its start time and retry count, creates the SDK ad object with an anonymous
 * listener, and starts loading. The listener callbacks stamp the end time, copy SDK error codes or
 * eCPM into that SdkInfo, record a statistic code, and forward the event to the matching listener
 * field and, where one exists, to a TencentYoYoAd wrapper. When isMain is false, a successful load
 * is stored in map.get(sort) instead of being reported. SDK objects are kept in fields so that
 * destroy and resume can reach them later.
 */
package com.vallaria.ad.tencent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;
import com.vallaria.ad.activity.AdActivity;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.confusion.YYBannerAd;
import com.vallaria.ad.confusion.YYRewardVideoAd;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.XLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each ad field holds only the most recent object of its kind. A second request of the same kind
 * overwrites the field, and callbacks that read the field, rather than a captured local, then see
 * the newer object.
 */
public class TencentAdFactory extends EmptyAdFactory {

    private final int adType = 2;
    /**
     * Shared by both interstitial methods. It is reset to false when a request starts and set on
     * the first onRenderSuccess, so adReady goes out at most once for each request, even if the
     * SDK reports a successful render more than once.
     */
    boolean isRenderSuccess = false;

    /**
     * getBanner and getUnifiedBannerLayoutParams need this context to be an Activity. The
     * interstitial methods fall back to other activities when it is not.
     */
    public TencentAdFactory(Context mContext) {
        super(mContext);

    }

    @Override
    public String getSource() {
        return "TENCENT";
    }

    @Override
    public String getSdkVersion() {
        // Reports the SDK version that SDKStatus gives at run time, not a fixed string.
        return SDKStatus.getIntegrationSDKVersion();
    }


    /**
     * Replaced by every getBanner call. onADReceive and onADExposure read this field, not a local,
     * so they act on whichever banner was created last.
     */
    private UnifiedBannerView bannerView;
    private NativeExpressAD nativeExpressAD;
    private SplashAD mSplashAD;
    private UnifiedInterstitialAD interstitialAD;
    private Disposable mAutoCloseDisposable;
    /**
     * Set to true by the interstitial callbacks for exposure, open, no-ad and the first successful
     * render.
     */
    private boolean hasCallback;

    /**
     * super.destroy runs first, then each SDK object this factory holds is released. All the
     * releases share one try block, so an exception from one of them skips the releases after it,
     * and the exception is only printed.
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            if (interstitialAD != null) {
                // The interstitial is closed before it is destroyed, so an ad still on screen is
                // dismissed before its resources are released.
                interstitialAD.close();
                interstitialAD.destroy();
                interstitialAD = null;
            }
            // The express ad object is released only by dropping the reference. No SDK call is
            // made for it.
            if (nativeExpressAD != null) {
                nativeExpressAD = null;
            }
            // A disposable that is already disposed is left alone. Otherwise it is disposed and
            // the field is cleared.
            if (mAutoCloseDisposable != null && !mAutoCloseDisposable.isDisposed()) {
                mAutoCloseDisposable.dispose();
                mAutoCloseDisposable = null;
            }
            // Destroys every NativeUnifiedADData gathered by getNativeAd2 across all its loads,
            // skipping null entries.
            if (mNativeUnifiedADDataList != null) {
                for (NativeUnifiedADData nativeUnifiedADData : mNativeUnifiedADDataList) {
                    if (nativeUnifiedADData != null) {
                        nativeUnifiedADData.destroy();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared failure path for the express and unified native loads. It records statistic code 4,
     * the same code every failure callback here uses, and copies the SDK error code only when both
     * the error and the SdkInfo are present. It then reports the SDK's message through
     * mAdView.adFail.
     */
    private void noAd(final SdkInfo sdkInfo, AdError adError, int index, final int requestCode, final long requestId) {
        addStatistics(index, 4);
        if (adError != null && sdkInfo != null) {
            sdkInfo.setErrorCode(adError.getErrorCode());
        }
        mAdView.adFail(sdkInfo, requestCode, requestId, adError.getErrorMsg());
    }

    /**
     * A banner needs an Activity, because UnifiedBannerView takes one and the layout helper casts
     * mContext. For any other context, this method builds an SdkInfo with type argument 3, tags it
     * CODE_NOT_ACTIVITY and sends adFail with "must in activity", without loading anything. If no
     * banner listener is set, it simply returns.
     */
    @Override
    public void getBanner(final int index, final int requestCode, final long requestId, String channelKey, ViewGroup adsParent, int width, final int height, int failTimes, int form) {
        if(!(mContext instanceof Activity)) {
            if (mAdBannerListener != null) {
                SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 3,form);
                sdkInfo.setRequestTimes(failTimes);
                if (sdkInfo != null) {
                    sdkInfo.setErrorCode(GmConstant.CODE_NOT_ACTIVITY);
                }
                mAdBannerListener.adFail(sdkInfo, requestCode, requestId, "must in activity");
            }
            return;
        }

        // This one final SdkInfo is captured by every callback of this request, so timing, error
        // code and eCPM all end up on the same record.
        final SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 3,form);

        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(failTimes);

        // The listener reports every banner event to mAdBannerListener, which may be null at any
        // point, so each call checks it first.
        bannerView = new UnifiedBannerView((Activity) mContext, channelKey, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The error is only logged when present, but the code that follows still reads its
                // code and message.
                if (adError != null) {
                    XLog.e("onNoAD " + adError.getErrorMsg());
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(index, 4);
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if(mAdBannerListener != null) {
                    mAdBannerListener.adFail(sdkInfo, requestCode, requestId, adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // In the main flow, adSuccess and statistic code 11 come before the banner is
                // attached. The banner then replaces all of adsParent's children, is sized by
                // getUnifiedBannerLayoutParams, and made visible. Otherwise the loaded view and
                // its layout are stored as a YYBannerAd in the AdResult for sort, and nothing is
                // attached here.
                if(isMain) {
                    if (mAdBannerListener != null) {
                        mAdBannerListener.adSuccess(sdkInfo, requestCode, requestId);
                    }
                    addStatistics(index, 11);
                    if(bannerView != null && adsParent != null) {
                        adsParent.removeAllViews();
                        adsParent.addView(bannerView, getUnifiedBannerLayoutParams());
                        adsParent.setVisibility(View.VISIBLE);
                    }
                } else {
                    AdResult adResult = map.get(sort);
                    adResult.setYYBannerAd(new YYBannerAd(bannerView, getUnifiedBannerLayoutParams()));
                }
            }

            @Override
            public void onADExposure() {
                // eCPM is read only at exposure time, so the SdkInfo carries no eCPM before the
                // banner has been shown.
                addStatistics(index, 3);
                if (bannerView != null) {
                    sdkInfo.setECPM(String.valueOf(bannerView.getECPM()));
                    sdkInfo.setECPMLevel(bannerView.getECPMLevel());
                }
                if (mAdBannerListener != null) {
                    mAdBannerListener.adShow(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onADClosed() {
                if (mAdBannerListener != null) {
                    mAdBannerListener.adDismissed(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onADClicked() {
                addStatistics(index, 5);
                if (mAdBannerListener != null) {
                    mAdBannerListener.adClick(sdkInfo, requestCode, requestId);
                }
            }

            // Leaving the application is reported as adDismissed, the same as an explicit close.
            @Override
            public void onADLeftApplication() {
                if (mAdBannerListener != null) {
                    mAdBannerListener.adDismissed(sdkInfo, requestCode, requestId);
                }
            }
        });
        // The load runs asynchronously. Every result, including success, arrives later through the
        // listener above.
        bannerView.loadAD();
    }

    /**
     * Type argument 2 is the same one the native paths use. The width is in pixels and is
     * converted to dp for ADSize with SizeUtils.px2dp; for example, 1080 px at density 3 gives 360
     * dp. A width of zero or less becomes MATCH_PARENT, and the height is always WRAP_CONTENT. The
     * list and sdkInfo are shared by all callbacks of this request.
     */
    @Override
    public void getExpressAd(final int index, final int requestCode, final long requestId, String channelKey, int expressAdNum, final int width, int failTimes, int form) {
        // Filled by onADLoaded and read by the exposure and click callbacks. They match an SDK
        // view back to its wrapper by reference.
        final List<YoYoAd> list = new ArrayList<YoYoAd>();
        final SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 2,form);

        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(failTimes);

        //配置从NativeExpressAD
        nativeExpressAD = new NativeExpressAD(mContext, new ADSize(width > 0 ? SizeUtils.px2dp(width) : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), channelKey, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    XLog.e("onNoAD " + adError.getErrorMsg());
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                noAd(sdkInfo, adError, index, requestCode, requestId);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
                // Every view is wrapped in its own TencentYoYoAd, but all the wrappers share the
                // single SdkInfo of this request.
                for (final NativeExpressADView adView : nativeExpressADViews) {
                    final TencentYoYoAd oneRes = new TencentYoYoAd(channelKey, adView);
                    oneRes.setSdkInfo(sdkInfo);
                    list.add(oneRes);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // The main flow reports the whole list through mAdView at once. Otherwise the list
                // is only stored in the AdResult for sort.
                if(isMain) {
                    if (mAdView != null) {
                        mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
                    }
                } else {
                    AdResult adResult = map.get(sort);
                    adResult.setList(list);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            // Tags the shared SdkInfo with CODE_RENDER_FAIL, records code 4 and reports adFail
            // with "render fail" through mAdView.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                XLog.e("onRenderFail ");
                addStatistics(index, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (sdkInfo != null) {
                    sdkInfo.setErrorCode(GmConstant.CODE_RENDER_FAIL);
                }
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, "render fail");
                }
            }

            // The exposed view's eCPM is written into the shared SdkInfo. All wrappers point at
            // that same record, so each of them then shows the eCPM of the most recently exposed
            // view. Only the wrapper holding this exact view instance gets setAdShow.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                addStatistics(index, 3);
                if (mAdView != null) {
                    mAdView.adShow(sdkInfo, requestCode, requestId);
                }
                if (list != null) {
                    for (YoYoAd yoAd : list) {
                        if (nativeExpressADView != null) {
                            sdkInfo.setECPM(String.valueOf(nativeExpressADView.getECPM()));
                            sdkInfo.setECPMLevel(nativeExpressADView.getECPMLevel());
                        }
                        if (yoAd instanceof TencentYoYoAd) {
                            TencentYoYoAd oneRes = (TencentYoYoAd) yoAd;
                            if (oneRes.getNativeExpressADView() == nativeExpressADView) {
                                oneRes.setAdShow(sdkInfo, requestCode, requestId);
                            }
                        }
                    }
                }
            }

            // The click goes to mAdView with the clicked view, and then only to the wrapper whose
            // view is that same instance.
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                addStatistics(index, 5);
                if (mAdView != null) {
                    mAdView.onAdClick(sdkInfo, requestCode, requestId, nativeExpressADView);
                }
                if (list != null) {
                    for (YoYoAd yoAd : list) {
                        if (yoAd instanceof TencentYoYoAd) {
                            TencentYoYoAd oneRes = (TencentYoYoAd) yoAd;
                            if (oneRes.getNativeExpressADView() == nativeExpressADView) {
                                oneRes.setAdClicked(sdkInfo, requestCode, requestId, nativeExpressADView);
                            }
                        }
                    }
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // 视频模板的最大时长
        nativeExpressAD.setMaxVideoDuration(60);
        //调用loadAd 返回广告数量
        nativeExpressAD.loadAD(expressAdNum);
    }


    /**
     * Chooses where the interstitial runs: mContext if it is an unfinished Activity, else the
     * current activity from ActivityManager, else a new AdActivity built on the application. Type
     * argument 4 is used. The wrapper is created before loading, so every later callback reports
     * both to mAdInteractionListener and to the wrapper.
     */
    @Override
    public void getInteraction(final int index, final int requestCode, final long requestId, String channelKey, int failTimes, int form) {
        Activity activity;
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkInfo.sApplication);
            }
        }

        final SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 4,form);

        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(failTimes);

        final TencentYoYoAd interactionAd = new TencentYoYoAd(activity, channelKey);
        interactionAd.setSdkInfo(sdkInfo);

        // Reset before the new SDK object exists, so a flag left over from an earlier request
        // cannot block this request's adReady.
        isRenderSuccess = false;
        // The interstitialAD field is overwritten here. The exposure and render callbacks read the
        // field, so they take eCPM from the most recently created interstitial.
        interstitialAD = new UnifiedInterstitialAD(activity, channelKey, new UnifiedInterstitialADListener() {

            @Override
            public void onADExposure() {
                hasCallback = true;
                XLog.d("TencentAdFactory", "Interaction onADExposure adPlaceId =" + channelKey);
                // Statistics go through AnalysisUtils with the ad id stored for this index,
                // falling back to 0L when there is none. The other ad types use the factory's own
                // addStatistics instead.
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 3);
                if (interstitialAD != null) {
                    sdkInfo.setECPM(String.valueOf(interstitialAD.getECPM()));
                    sdkInfo.setECPMLevel(interstitialAD.getECPMLevel());
                }
                if(interactionAd != null) {
                    interactionAd.setAdShow(sdkInfo, requestCode, requestId);
                }
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                }
            }

            @Override
            public void onADClicked() {
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 5);

                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                }

                // The wrapper is told of the click with a null view, after the listener has been
                // told.
                interactionAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onADClosed() {
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                }
                interactionAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }

            // Nothing is reported on receive. Readiness is reported only from onRenderSuccess,
            // once the ad can be shown.
            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(AdError adError) {
                hasCallback = true;
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, adError.getErrorMsg());
                }

                interactionAd.setAdFail(sdkInfo, requestCode, requestId, adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                hasCallback = true;
                XLog.d("TencentAdFactory", "Interaction onADOpened adPlaceId = " + channelKey);
            }

            @Override
            public void onVideoCached() {

            }

            // The end time is stamped on every render success, but the rest runs only the first
            // time for this request. The wrapper gets the interstitial and its eCPM before adReady
            // passes the wrapper to the listener, so the listener receives a wrapper that can
            // already be shown.
            @Override
            public void onRenderSuccess() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (!isRenderSuccess) {
                    isRenderSuccess = true;
                    hasCallback = true;
                    interactionAd.setUnifiedInterstitialAD(interstitialAD);
                    if (interstitialAD != null) {
                        interactionAd.setEcpm(String.valueOf(interstitialAD.getECPM()));
                    }
                    if(mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(sdkInfo, requestCode, interactionAd);
                    }
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure reaches both mAdInteractionListener and the ad wrapper.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // CODE_RENDER_FAIL replaces any error code already set on this request's SdkInfo.
                sdkInfo.setErrorCode(GmConstant.CODE_RENDER_FAIL);
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "render fail");
                }
                interactionAd.setAdFail(sdkInfo, requestCode, requestId, "render fail");
            }

            @Override
            public void onADLeftApplication() {
            }
        });

        // Uses the standard interstitial load. getInteraction2 uses the full-screen load instead.
        interstitialAD.loadAD();
    }

    /**
     * Same flow as getInteraction, with three differences: type argument 5, a full-screen load,
     * and the wrapper receiving the ad through setFullInterstitialAD. Here the SdkInfo is built
     * before the Activity is chosen, and its start time is stamped only after that choice.
     */
    @Override
    public void getInteraction2(final int index, final int requestCode, final long requestId, String channelKey, int failTimes, int form) {
        final SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 5,form);
        sdkInfo.setRequestTimes(failTimes);
        Activity activity;
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkInfo.sApplication);
            }
        }

        sdkInfo.setRequestStartTime(System.currentTimeMillis());

        // Resets the same shared flag that getInteraction uses, so this request can send adReady
        // once.
        isRenderSuccess = false;
        final TencentYoYoAd interactionAd = new TencentYoYoAd(activity, channelKey);
        interactionAd.setSdkInfo(sdkInfo);

        interstitialAD = new UnifiedInterstitialAD(activity, channelKey, new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                hasCallback = true;
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 4);
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if(mAdInteractionListener != null) {
                    // The listener and the wrapper both get the SDK error message, the same as in
                    // getInteraction.
                    mAdInteractionListener.adFail(sdkInfo, requestCode, adError.getErrorMsg());
                }

                interactionAd.setAdFail(sdkInfo, requestCode, requestId, adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                hasCallback = true;
                XLog.d("TencentAdFactory", "Interaction onADOpened adPlaceId = " + channelKey);
            }

            @Override
            public void onADExposure() {
                hasCallback = true;
                XLog.d("TencentAdFactory", "Interaction onADExposure adPlaceId = " + channelKey);
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 3);
                if (interstitialAD != null) {
                    sdkInfo.setECPM(String.valueOf(interstitialAD.getECPM()));
                    sdkInfo.setECPMLevel(interstitialAD.getECPMLevel());
                }
                if (interactionAd != null) {
                    interactionAd.setAdShow(sdkInfo, requestCode, requestId);
                }
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                }
            }

            @Override
            public void onADClicked() {
                AnalysisUtils.addStatistics(index, adIds.get(index, 0L), 5);
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                }
                interactionAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onADClosed() {
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                }
                interactionAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onRenderSuccess() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (!isRenderSuccess) {
                    isRenderSuccess = true;
                    hasCallback = true;
                    // Stored as a full-screen interstitial, which is what distinguishes this ready
                    // wrapper from the one built by getInteraction.
                    interactionAd.setFullInterstitialAD(interstitialAD);
                    if (interstitialAD != null) {
                        interactionAd.setEcpm(String.valueOf(interstitialAD.getECPM()));
                    }
                    if(mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(sdkInfo, requestCode, interactionAd);
                    }
                }
            }

            @Override
            public void onRenderFail() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // A render failure reaches both mAdInteractionListener and the ad wrapper, as in
                // getInteraction.
                sdkInfo.setErrorCode(GmConstant.CODE_RENDER_FAIL);
                if(mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "render fail");
                }
                interactionAd.setAdFail(sdkInfo, requestCode, requestId, "render fail");
            }
        });

        // Starts the full-screen variant of the load. Results come through the listener above.
        interstitialAD.loadFullScreenAD();
    }

    /**
     * Gathers every NativeUnifiedADData from all getNativeAd2 loads, so that resume and destroy
     * can reach each one. It is created on the first non-empty load, and later loads add to it.
     */
    private List<NativeUnifiedADData> mNativeUnifiedADDataList;

    /**
     * Native requests share one path: this simply forwards to getNativeAd2 with the same
     * arguments.
     */
    @Override
    public void getNativeAd(int adIdIndex, int requestCode, long requestId, int adCount, String channelKey, int failTimes, int form) {
        getNativeAd2(adIdIndex, requestCode, requestId, adCount, channelKey, failTimes, form);
    }

    /**
     * The outer SdkInfo is used for failures and for the adSuccess call. Each loaded item gets its
     * own SdkInfo, so per-item eCPM and events do not overwrite one another. requestTime is taken
     * before loading, so every item gets the same start time.
     */
    @Override
    public void getNativeAd2(final int adIdIndex, final int requestCode, final long requestId, int adCount, final String channelKey, int failTimes, int form) {
        final SdkInfo sdkInfo = getAdSdkInfo(channelKey, adIdIndex, 2,form);
        sdkInfo.setRequestTimes(failTimes);
        final long requestTime = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                int size = list.size();

                // An empty list is treated as a failure and tagged CODE_AD_LIST_EMPTY. A non-empty
                // list is kept in mNativeUnifiedADDataList before it is wrapped.
                if (size > 0) {
                    if (mNativeUnifiedADDataList == null) {
                        mNativeUnifiedADDataList = new ArrayList<>();
                    }
                    mNativeUnifiedADDataList.addAll(list);
                    final List<YoYoAd> yoYoAdList = new ArrayList<>(size);

                    // One end time is taken for the whole batch, so all items of this load share
                    // the same request duration.
                    long requestEndTime = System.currentTimeMillis();
                    for (final NativeUnifiedADData nativeUnifiedADData : list) {
                        // This item's SdkInfo shadows the outer one. Every event from this item's
                        // listener writes only to it.
                        final SdkInfo sdkInfo = getAdSdkInfo(channelKey, adIdIndex, 2, form);

                        sdkInfo.setRequestStartTime(requestTime);
                        sdkInfo.setRequestEndTime(requestEndTime);
                        sdkInfo.setRequestTimes(failTimes);

                        final TencentYoYoAd tencentYoYoAd = new TencentYoYoAd(mContext, channelKey, nativeUnifiedADData);
                        tencentYoYoAd.setSdkInfo(sdkInfo);

                        // Each item gets its own listener, which reports first to mAdView and then
                        // to the item's own wrapper.
                        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADExposed() {
                                addStatistics(adIdIndex, 3);
                                if (nativeUnifiedADData != null) {
                                    sdkInfo.setECPM(String.valueOf(nativeUnifiedADData.getECPM()));
                                    sdkInfo.setECPMLevel(nativeUnifiedADData.getECPMLevel());
                                }
                                if (mAdView != null) {
                                    mAdView.adShow(sdkInfo, requestCode, requestId);
                                }
                                tencentYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                            }

                            @Override
                            public void onADClicked() {
                                addStatistics(adIdIndex, 5);
                                if (mAdView != null) {
                                    mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                                }
                                tencentYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                            }

                            @Override
                            public void onADError(AdError adError) {
                                addStatistics(adIdIndex, 4);
                                if (adError != null && sdkInfo != null) {
                                    sdkInfo.setErrorCode(adError.getErrorCode());
                                }
                                if (mAdView != null) {
                                    mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                                }
                                tencentYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "no ad");
                            }

                            @Override
                            public void onADStatusChanged() {
                            }
                        });
                        yoYoAdList.add(tencentYoYoAd);
                    }
                    // In the main flow, code 11 and adSuccess use the outer SdkInfo while carrying
                    // every item wrapper. Otherwise the wrappers are only stored in the AdResult
                    // for sort.
                    if(isMain) {
                        addStatistics(adIdIndex, 11);
                        if (mAdView != null) {
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, yoYoAdList);
                        }
                    } else {
                        AdResult adResult = map.get(sort);
                        adResult.setList(yoYoAdList);
                    }
                } else {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    addStatistics(adIdIndex, 4);
                    if (sdkInfo != null) {
                        sdkInfo.setErrorCode(GmConstant.CODE_AD_LIST_EMPTY);
                    }
                    if(mAdView != null) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                    }
                }
            }

            // A load failure takes the shared noAd path using the outer SdkInfo.
            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    XLog.e("onNoAD " + adError.getErrorMsg());
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                noAd(sdkInfo, adError, adIdIndex, requestCode, requestId);
            }
        };
        // The manager is a local variable. Only the loaded data items are kept afterwards, through
        // the list field.
        NativeUnifiedAD adManager = new NativeUnifiedAD(mContext, channelKey, nativeADUnifiedListener);
        //加载广告
        adManager.loadData(adCount);
    }


    /**
     * Full screen width, with the height at width divided by 6.4. For example, a 1080 px wide
     * screen gives 1080 x 169 (168.75 rounded). This casts mContext to Activity, so it
     * only works when the context is one.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));

    }

    /**
     * 获取视频的配置
     */
    static VideoOption getVideoOption() {
        // Builds a new VideoOption on each call: muted autoplay under policy 1, with cover image,
        // progress bar and detail page enabled, and user control disabled.
        return new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).setNeedCoverImage(true).setNeedProgressBar(true).setEnableDetailPage(true).setEnableUserControl(false).build();
    }

    /**
     * Success is reported on onADLoad rather than on caching, because isCachedCallback is passed
     * as false.
     */
    @Override
    public void getRewardVideo(final int index, final int requestCode, final long requestId, String channelKey, String tittle, String text, int cash, int failTimes, int form) {
        getRewardVideo(index, requestCode, requestId, channelKey, tittle, text, cash, false, failTimes, form);
    }

    /**
     * Type argument 6 is used. isCachedCallback decides which SDK event reports success. If it is
     * true, onADLoad only stamps the end time, and onVideoCached stamps it again and reports
     * adSuccess. If it is false, the roles are reversed. The rewardVideoAD field is overwritten on
     * each call.
     */
    @Override
    public void getRewardVideo(final int index, final int requestCode, final long requestId, final String channelKey, String tittle, String text, int cash, final boolean isCachedCallback, int failTimes, int form) {

        final SdkInfo sdkInfo = getAdSdkInfo(channelKey,index, 6,form);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(failTimes);

        final TencentYoYoAd rewardVideoYoYoAd = new TencentYoYoAd(mContext, channelKey);
        rewardVideoYoYoAd.setSdkInfo(sdkInfo);

        rewardVideoAD = new RewardVideoAD(mContext, channelKey, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                XLog.e("te_onADLoad");
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // Skipped when success is to wait for the cached video. In both branches, success
                // is reported only if rewardVideoAD is still set.
                if (!isCachedCallback) {
                    if (rewardVideoAD != null) {
                        // In the main flow, the wrapper gets the SDK ad only when a listener
                        // exists, and code 11 is recorded either way. Otherwise the SDK ad is
                        // wrapped in a YYRewardVideoAd and stored in the AdResult for sort.
                        if(isMain) {
                            if(mAdRewardVideoListener != null) {
                                rewardVideoYoYoAd.setRewardVideoAD(rewardVideoAD);
                                mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, rewardVideoYoYoAd);
                            }
                            addStatistics(index, 11);
                        } else {
                            AdResult adResult = map.get(sort);
                            YYRewardVideoAd rewardVideoAd = new YYRewardVideoAd(rewardVideoAD);
                            adResult.setYYRewardVideoAd(rewardVideoAd);
                        }
                    }
                }
            }

            @Override
            public void onVideoCached() {
                XLog.e("te_onVideoCached");
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // The reverse of the onADLoad check: success is reported here only when it was
                // meant to wait for the cached video.
                if (isCachedCallback) {
                    if (rewardVideoAD != null) {
                        if(isMain) {
                            if(mAdRewardVideoListener != null) {
                                rewardVideoYoYoAd.setRewardVideoAD(rewardVideoAD);
                                mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, rewardVideoYoYoAd);
                            }
                            addStatistics(index, 11);
                        } else {
                            AdResult adResult = map.get(sort);
                            YYRewardVideoAd rewardVideoAd = new YYRewardVideoAd(rewardVideoAD);
                            adResult.setYYRewardVideoAd(rewardVideoAd);
                        }
                    }
                }
            }

            @Override
            public void onVideoComplete() {

            }

            // Inside this method, map is the SDK's reward parameter, not the map field that holds
            // AdResult entries. The reward is passed on with an empty list and does not read that
            // parameter.
            @Override
            public void onReward(Map<String, Object> map) {
                addStatistics(index, 12);
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, new ArrayList<String>());
                }
                if(rewardVideoYoYoAd != null) {
                    rewardVideoYoYoAd.setRewardVerify(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onADShow() {
                // eCPM is read when the video shows, before the listener and the wrapper are told.
                if (rewardVideoAD != null) {
                    sdkInfo.setECPM(String.valueOf(rewardVideoAD.getECPM()));
                    sdkInfo.setECPMLevel(rewardVideoAD.getECPMLevel());
                }
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                }
                XLog.e("te_onADShow");
                rewardVideoYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
            }

            // Records exposure code 3 only. Listeners learn of the display through onADShow.
            @Override
            public void onADExpose() {
                addStatistics(index, 3);
            }

            public void onReward() {
            }

            @Override
            public void onADClick() {
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                }
                addStatistics(index, 5);
                rewardVideoYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onADClose() {
                XLog.e("te_onADClose");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                }
                rewardVideoYoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }

            // Falls back to the message "ad fail" when the SDK gives no error object, and records
            // code 4.
            @Override
            public void onError(AdError adError) {
                String str = "ad fail";
                if (adError != null) {
                    str = adError.getErrorMsg();
                    XLog.e("onError " + adError.getErrorMsg());
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(index, 4);
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if(mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, str);
                }
                rewardVideoYoYoAd.setAdFail(sdkInfo, requestCode, requestId, str);
            }
        });
        rewardVideoAD.loadAD();
    }


    /**
     * Forwards with a null activity. The splash ad is always built from mContext.
     */
    @Override
    public void getSplashAd(int index, int requestCode, long requestId, String channelKey, ViewGroup adsParent, View skipButton, double height, boolean loadOnly, int tolerateTimeDelta, int failTimes, int form) {
        getSplashAd(null, index, requestCode, requestId, channelKey, adsParent, skipButton, height, loadOnly, tolerateTimeDelta, failTimes, form);
    }

    @Override
    public void getSplashAd(Activity activity, final int index, final int requestCode, final long requestId
            , String channelKey, final ViewGroup adsParent, final View skipButton, double height, final boolean loadOnly, int tolerateTimeDelta, int failTimes, int form) {
        // A timeout of zero or less becomes 5000 ms; for example, 0 is passed on as 5000. The
        // value is given to SplashAD as its fetch tolerance.
        if (tolerateTimeDelta <= 0) {
            tolerateTimeDelta = 5000;
        }
        XLog.e("Tencent getSplashAd timeOut = " + tolerateTimeDelta);

        // Type argument 1 is used for splash ads.
        final SdkInfo sdkInfo = getAdSdkInfo(channelKey, index ,1,form);

        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(failTimes);

        mSplashAD = new SplashAD(mContext, channelKey, new SplashADListener() {
            /**
             * 广告点击回调
             */
            @Override
            public void onADClicked() {
                XLog.e("onADClicked");
                addStatistics(index, 5);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                XLog.e("onADExposure");
            }

            /**
             * 展示倒计时回调
             *
             * @param millisUntilFinished 剩余的时间
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                XLog.e("onADTick");
                if (mAdSplashListener != null) {
                    // The remaining time is passed on as whole seconds by integer division; for
                    // example, 4999 ms becomes 4.
                    mAdSplashListener.adTick(requestCode, sdkInfo, skipButton, millisUntilFinished / 1000);
                }
                // 剩余时长若是小于异步任务检测时间，应该手动销毁
                if (millisUntilFinished < 1000) {
                    // Below one second, for example at 800 ms, which shows as 0, the splash is
                    // dismissed from here without waiting for onADDismissed.
                    splashDismiss(requestCode, channelKey, index);
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onADDismissed() {
                XLog.e("onADDismissed");
                splashDismiss(requestCode, channelKey, index);
            }

            /**
             * 广告呈现回调
             */
            @Override
            public void onADPresent() {
                XLog.e("onADPresent");
                addStatistics(index, 3);
                if (mSplashAD != null) {
                    sdkInfo.setECPM(String.valueOf(mSplashAD.getECPM()));
                    sdkInfo.setECPMLevel(mSplashAD.getECPMLevel());
                }
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
            }

            /**
             * 广告拉取失败回调
             */
            @Override
            public void onNoAD(AdError adError) {
                XLog.e("onNoAD");
                addStatistics(index, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, adError.getErrorMsg());
                }
            }

            /**
             * 广告拉取成功回调，在这里调用 mSplashAD.showAd(adsParent) 展示开屏广告
             *
             * @param expireTimestamp 广告过期时间
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                // adReady is always sent first. adReadyShow then decides whether to show now: if
                // it returns false, the method returns before statistics and showAd. With no
                // listener, the ad is shown at once.
                XLog.e("onADLoaded" + expireTimestamp);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                    if(!mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {
                        return;
                    }
                }
                addStatistics(index, 11);
                if (mSplashAD != null) {
                    // Shows the loaded splash in adsParent, which must still be attached when the
                    // load finishes.
                    mSplashAD.showAd(adsParent);
                }
            }
        }, tolerateTimeDelta);
        // Only fetches the ad. Display happens in onADLoaded through showAd, unless the listener
        // declines it.
        mSplashAD.fetchAdOnly();
    }

    /**
     * Resumes every native data item gathered by getNativeAd2, skipping null entries. The other ad
     * types are not touched here.
     */
    @Override
    public void resume() {
        if (mNativeUnifiedADDataList != null) {
            for (NativeUnifiedADData nativeUnifiedADData : mNativeUnifiedADDataList) {
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                }
            }
        }
    }
}
