/*
 * Adapts the YYNative loader to the EmptyAdFactory contract, serving splash and native requests
 * and refusing banner and express requests with an immediate "not support" failure. Each supported
 * request splits the placement id into two integers, builds a YYNative, registers a listener and
 * calls loadData. Results are wrapped in YPAd and reported through the inherited splash or native
 * listener, with statistic events keyed by position. Splash requests render the first response's
 * first image with Glide into a full-size ImageView and drive a skip-button countdown; native
 * requests wrap every response.
 */
package com.vallaria.ad.yoyoplat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.CircleBarView;
import com.vallaria.ad.utils.ListUtils;
import com.vallaria.ad.utils.XLog;
import com.vallaria.yoyoplat.sdk.YYNative;
import com.vallaria.yoyoplat.sdk.YYNativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * yoyo平台 适配器实现
 */

public class YPFactory extends EmptyAdFactory {

    private final int adType = 6;
    /**
     * Latest native loader; each getNativeAd call replaces it, so destroy reaches only the newest
     * one.
     */
    private YYNative mYyNative;
    /**
     * Latest splash loader; each splash request replaces it, so destroy reaches only the newest
     * one.
     */
    private YYNative mSplashAdView;

    public YPFactory(Context context) {
        super(context);
    }

    @Override
    public String getSource() {
        return "YOYO_PLAT";
    }

    @Override
    public String getSdkVersion() {
        return AdFactory.getSdkVersion();
    }

    @Override
    public void destroy() {
        // Both calls share one try, so an exception from the native loader's destroy is printed
        // and the splash loader's destroy is then not reached.
        try {
            if (mYyNative != null) {
                mYyNative.destroy();
            }
            if (mSplashAdView != null) {
                mSplashAdView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBanner(int position, final int requestCode, final long reqId,
                          final String adPlaceId, final ViewGroup adView,
                          final int width, final int height, final int loadMaxTimes, final int reqCode) {
        // Banner ads are not served here: a set listener gets a failure at once, otherwise the
        // call does nothing.
        if (mAdBannerListener != null) {
            final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 3, reqCode);
            adSdkInfo.setRequestTimes(loadMaxTimes);
            mAdBannerListener.adFail(adSdkInfo, requestCode, reqId, "not support");
        }
    }

    @Override
    public void getSplashAd(int position, final int requestCode, final long reqId,
                            String adPlaceId, final ViewGroup adsParent, final View skipBtn,
                            double minVideoDuration, boolean isMuteAd, int timeOut, final int loadMaxTimes, int reqCode) {
        // Overloads without an Activity pass null. Every overload forwards to the full method, and
        // only getBaseSplashAd sets isBase, passing isMuteAd as false.
        getSplashAd(null, false, position, requestCode, reqId, adPlaceId, adsParent, skipBtn,
                minVideoDuration, isMuteAd, loadMaxTimes, reqCode);
    }

    @Override
    public void getSplashAd(Activity mActivity, int position, final int requestCode, final long reqId,
                            String adPlaceId, final ViewGroup adsParent, final View skipBtn,
                            double minVideoDuration, boolean isMuteAd, int timeOut, final int loadMaxTimes, int reqCode) {

        getSplashAd(mActivity, false, position, requestCode, reqId, adPlaceId, adsParent,
                skipBtn, minVideoDuration, isMuteAd, loadMaxTimes, reqCode);
    }

    @Override
    public void getBaseSplashAd(int position, final int requestCode, final long reqId,
                                String adPlaceId, final ViewGroup adsParent, final View skipBtn,
                                double minVideoDuration, final int loadMaxTimes, int reqCode) {
        getSplashAd(null, true, position, requestCode, reqId, adPlaceId, adsParent, skipBtn,
                minVideoDuration, false, loadMaxTimes, reqCode);
    }

    /**
     * Loads one splash ad and shows it. The order is: build the SdkInfo, prepare the skip button
     * and ImageView, create the loader, register the listener, then loadData. The success and fail
     * callbacks check isDestroyed, so a factory destroyed mid-load sends no ready, fail or no-ad
     * report from them.
     */
    public void getSplashAd(Activity mActivity, boolean isBase, final int position, final int requestCode, final long reqId,
                            final String adPlaceId, final ViewGroup adsParent, final View skipBtn,
                            double minVideoDuration, boolean isMuteAd, final int loadMaxTimes, final int reqCode) {
        XLog.e("LogUtil", "getSplashAd position = " + position);
        if (isDestroyed()) {
            XLog.e("LogUtil", "getSplashAd isDestroyed");
            return;
        }

        final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 1, reqCode);
        adSdkInfo.setRequestTimes(loadMaxTimes);

        // The button is shown at full progress before loading; its countdown starts only once the
        // image is ready.
        if (skipBtn != null) {
            skipBtn.setVisibility(View.VISIBLE);
            if (skipBtn instanceof CircleBarView) {
                ((CircleBarView) skipBtn).setProgress(100);
            }
        }

        final ImageView imageView = new ImageView(mContext);
        // 填充ImageView并且裁剪
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);

        // adPlaceId 形如 "第一段_第二段"，缺少第二段时默认 10001
        String[] split = adPlaceId.split("_");
        // Example: "2001_7" gives 2001 and 7, while "2001" gives 2001 and the default. A null id
        // or a non-numeric segment throws here, before any listener callback, and the exception
        // reaches the caller.
        mSplashAdView = new YYNative(mContext,
                Integer.valueOf(split[0]), split.length > 1 ? Integer.valueOf(split[1]) : 10001, reqId);
        mSplashAdView.setYoYoNativeListener(new YYNative.YoYoNativeListener() {

            @Override
            public void success(List<YYNativeResponse> list) {
                if (isDestroyed()) {
                    XLog.e("LogUtil", "getSplashAd isDestroyed2");
                    return;
                }
                // A list that ListUtils.isEmpty rejects is reported as "no adv". Otherwise adReady
                // fires before any rendering, and only the first response is used.
                if (!ListUtils.isEmpty(list)) {
                    if (mAdSplashListener != null) {
                        mAdSplashListener.adReady(requestCode, adSdkInfo);
                    }
                    YYNativeResponse yyNativeResponse = list.get(0);
                    yyNativeResponse.setRequestId(reqId);
                    // Clicks record statistic 5 and reach the splash listener; onAdShow only logs,
                    // because adShow is sent from the image-ready path instead.
                    final YPAd mYPAd = new YPAd(yyNativeResponse, adPlaceId, new IAdClick() {
                        @Override
                        public void onAdClick(View adView) {
                            // 上传埋点
                            addStatistics(position, 5);
                            if (mAdSplashListener != null) {
                                mAdSplashListener.adClick(requestCode, adSdkInfo);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            XLog.e("LogUtil", "yoyo ad yp show");
                        }
                    });
                    XLog.e("LogUtil", "yoyo ad yp success main");
                    addStatistics(position, 3);
                    // The container gets the coordinate-tracking touch listener and the ImageView
                    // the plain click listener.
                    mYPAd.onAdClicked(adsParent, imageView);
                    // 展示开屏广告
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getApplication())
                            .load(mYPAd.getImgUrl1());
                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false from either callback keeps Glide's normal handling:
                            // on failure the target's own failure handling runs, and on success
                            // the drawable is still set into the ImageView.
                            if (mAdSplashListener != null && !isDestroyed()) {
                                mAdSplashListener.adFail(requestCode, adSdkInfo, "渲染失败");
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Exposure, adShow and the countdown that dismisses the splash run
                            // with or without a skip button.
                            mYPAd.exposure(adsParent);
                            if (mAdSplashListener != null) {
                                mAdSplashListener.adShow(requestCode, adSdkInfo);
                            }
                            initSkipBtn(requestCode, position, skipBtn, adPlaceId);
                            if (skipBtn != null) {
                                skipBtn.setVisibility(View.VISIBLE);
                                // The countdown lasts getSkipTime() seconds in milliseconds, or
                                // 5000 ms when that is zero or less: 3 gives 3000 ms, and 0 gives
                                // 5000 ms. Only a CircleBarView gets the countdown and the
                                // dismissal on animation end set here.
                                if (skipBtn instanceof CircleBarView) {
                                    ((CircleBarView) skipBtn).setProgressNum(100,
                                            getSkipTime() > 0 ? getSkipTime() * 1000 : 5000);
                                    ((CircleBarView) skipBtn).anim.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            XLog.e("LogUtil", "onAnimationEnd: 自定义广告请求完成");
                                            splashDismiss(requestCode, adPlaceId, position);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }
                            }
                            return false;
                        }
                    });
                    // If adReadyShow returns false, the image is neither attached nor loaded, so
                    // no ready or fail callback reports the abandoned splash.
                    if (isBase || mAdSplashListener == null || mAdSplashListener.adReadyShow(requestCode, adSdkInfo)) {
                        // The container is cleared before the image is added, so the splash is its
                        // only child; with a null container the image still loads into the
                        // detached ImageView.
                        addStatistics(position, 11);
                        if (adsParent != null) {
                            adsParent.removeAllViews();
                            adsParent.addView(imageView);
                        }
                        requestBuilder.into(imageView);
                    }
                } else {
                    XLog.e("LogUtil", "yoyo ad yp fail");
                    // Empty results take the same statistic and failure path as an SDK error, but
                    // with the fixed reason "no adv".
                    addStatistics(position, 4);
                    if (mAdSplashListener != null && !isDestroyed()) {
                        mAdSplashListener.adFail(requestCode, adSdkInfo, "no adv");
                    }
                }
            }

            @Override
            public void fail(String errorNo, String errorMsg) {
                XLog.e("LogUtil", "yoyo ad yp fail");
                addStatistics(position, 4);
                if (mAdSplashListener != null && !isDestroyed()) {
                    // The SDK's error code and message are embedded in the reason text; nothing is
                    // reported after destroy.
                    mAdSplashListener.adFail(requestCode, adSdkInfo, "错误码:" + errorNo + "  错误原因:" + errorMsg);
                }
            }
        });
        mSplashAdView.loadData();
    }

    @Override
    public void getExpressAd(int position, int requestCode, long reqId, String adPlaceId,
                             int width, int height, final int loadMaxTimes, int reqCode) {

        // Express ads are refused the same way as banners.
        if (mAdView != null) {
            final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 2, reqCode);
            adSdkInfo.setRequestTimes(loadMaxTimes);
            mAdView.adFail(adSdkInfo, requestCode, reqId, "not support");
        }
    }

    @Override
    public void getNativeAd(final int position, final int requestCode, final long reqId,
                            int reqNum, final String adPlaceId, final int loadMaxTimes, final int reqCode) {
        XLog.e("LogUtil", "start yoyo ad yp position = " + position + ", adPlaceId = " + adPlaceId);
        if (isDestroyed()) {
            return;
        }
        // This SdkInfo is the one passed to adSuccess and adFail; each wrapped ad gets its own in
        // the loop, used by that ad's click and show callbacks.
        final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 2, reqCode);
        adSdkInfo.setRequestTimes(loadMaxTimes);

        // Placement ids are parsed as in getSplashAd, with the same exceptions on malformed input.
        String[] split = adPlaceId.split("_");
        mYyNative = new YYNative(mContext,
                Integer.valueOf(split[0]), split.length > 1 ? Integer.valueOf(split[1]) : 10001, reqId);
        mYyNative.setYoYoNativeListener(new YYNative.YoYoNativeListener() {

            @Override
            public void success(List<YYNativeResponse> lists) {
                if (isDestroyed()) {
                    return;
                }
                // Responses are wrapped in SDK order; an empty list still reaches adSuccess as an
                // empty list when this is the main request.
                List<YoYoAd> mAdList = new ArrayList<>(lists.size());
                for (YYNativeResponse yyNativeResponse : lists) {
                    SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 2, reqCode);
                    adSdkInfo.setRequestTimes(loadMaxTimes);
                    yyNativeResponse.setRequestId(reqId);
                    mAdList.add(new YPAd(yyNativeResponse, adPlaceId, new IAdClick() {

                        @Override
                        public void onAdClick(View adView) {
                            // 上传埋点
                            AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 5);
                            if (mAdView != null) {
                                mAdView.onAdClick(adSdkInfo, requestCode, reqId, adView);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            XLog.e("LogUtil", "yoyo ad yp show");
                            // Unlike the splash path, onAdShow here drives the host's adShow and
                            // statistic 3, so both depend on YPAd.exposure being called with a
                            // non-null view.
                            if (mAdView != null) {
                                mAdView.adShow(adSdkInfo, requestCode, reqId);
                            }
                            // 上传埋点
                            AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 3);
                        }
                    }));
                }
                // isMain, map and sort are inherited state. The main request reports straight to
                // mAdView and records statistic 11; otherwise the list is stored in the map entry
                // for sort.
                if (isMain) {
                    XLog.e("LogUtil", "yoyo ad yp success main");
                    if (mAdView != null && !isDestroyed()) {
                        mAdView.adSuccess(adSdkInfo, requestCode, reqId, mAdList);
                    }
                    AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 11);
                } else {
                    XLog.e("LogUtil", "yoyo ad yp success");
                    map.get(sort).setList(mAdList);
                }
            }

            @Override
            public void fail(String errorNo, String errorMsg) {
                XLog.e("LogUtil", "yoyo ad yp fail");
                // Outside the main request, with no listener, or after destroy, failures return
                // here: nothing is reported and no statistic is recorded.
                if (!isMain || mAdView == null || isDestroyed()) {
                    return;
                }
                AnalysisUtils.addStatistics(position, (Long) adIds.get(position, 0L), 4);

                mAdView.adFail(adSdkInfo, requestCode, reqId, "错误码:" + errorNo + "  错误原因:" + errorMsg);
            }
        });
        mYyNative.loadData();
    }

}
