/*
 * Stands in as an ad source that never delivers an ad: every request method reports failure to
 * whichever inherited listener suits that kind of ad. It does nothing when that listener is null.
 * Each method builds an SdkInfo through getAdSdkInfo from the base class and records one of its
 * numeric arguments on it. Some methods call startRequestAd first, so the listener sees a request
 * begin and then fail. The others call adFail alone.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.SdkInfo;

public class EmptyAdFactory extends BaseAdFactory{

    /**
     * Returned as the source name and passed as the failure message or request id by several
     * methods, so callers can tell an empty-source failure apart from a real one.
     */
    private static final String AD_EMPTY = "AD_EMPTY";

    /**
     * Passes a null context to the base class, so any base-class logic that needs a context must
     * not be reached through this instance.
     */
    public EmptyAdFactory() {
        super(null);
    }

    public EmptyAdFactory(Context context) {
        super(context);
    }

    @Override
    public String getSource() {
        return AD_EMPTY;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public void getSplashAd(Activity activity, final int adType, final int otherType, final long startTime, String id, final ViewGroup splashAdLayout, final View pbLayout, double ratio, boolean fitFull, int height, int width, int timeOut) {
        if (mAdSplashListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 1, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdSplashListener.adFail(otherType, sdkInfo, "no ads");
        }
    }

    @Override
    public void getSplashAd(int adType, final int otherType, final long startTime, String id, final ViewGroup splashAdLayout, final View pbLayout, double ratio, boolean fitFull, int height, int width, int timeOut) {
        getSplashAd(null, adType, otherType, startTime, id, splashAdLayout, pbLayout, ratio, fitFull, height, width, timeOut);
    }

    /**
     * Sends startRequestAd and then adFail on the interaction listener, using the same adRequestId
     * in the failure so the listener can match it to the request.
     */
    public void getInteraction(int adType, final int otherType, final long startTime, String id, String adRequestId, int width, int timeOut) {
        if (mAdInteractionListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 4, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdInteractionListener.startRequestAd(otherType, sdkInfo, width);
            mAdInteractionListener.adFail(sdkInfo, otherType, adRequestId);
        }
    }

    /**
     * Same as getInteraction except for the constant given to getAdSdkInfo, 5 instead of 4.
     */
    public void getInteraction2(int adType, final int otherType, final long startTime, String id, String adRequestId, int width, int timeOut) {
        if (mAdInteractionListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 5, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdInteractionListener.startRequestAd(otherType, sdkInfo, width);
            mAdInteractionListener.adFail(sdkInfo, otherType, adRequestId);
        }
    }

    /**
     * Unlike the overriding splash variants, this one passes width where they pass timeOut, and
     * records height rather than width. The adFail call builds a fresh SdkInfo with the
     * no-argument getAdSdkInfo instead of reusing sdkInfo.
     */
    public void getSplashAd(int adType, final int otherType, final long startTime, String id, final ViewGroup splashAdLayout, final View pbLayout, double ratio, String adRequestId,int height,int width) {
        if (mAdSplashListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 1, width);
            sdkInfo.setRequestTimes(height);
            mAdSplashListener.startRequestAd(otherType, sdkInfo, height);
            mAdSplashListener.adFail(otherType, getAdSdkInfo(), adRequestId);
        }
    }

    @Override
    public void getExpressAd(int adType, final int otherType, final long startTime, String id, int width, int height, int adCount, int timeOut) {
        if (mAdView != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 2, timeOut);
            sdkInfo.setRequestTimes(adCount);
            mAdView.startRequestAd(otherType, sdkInfo, adCount);
            mAdView.adFail(sdkInfo, otherType, startTime, AD_EMPTY);
        }
    }

    /**
     * Matches getNativeAd2 except that the caller's adRequestId, not AD_EMPTY, is passed to
     * adFail.
     */
    public void getNativeAd(int adType, final int otherType, final long startTime, int adCount, String id, String adRequestId, int width, int timeOut) {
        if (mAdView != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 2, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdView.startRequestAd(otherType, sdkInfo, width);
            mAdView.adFail(sdkInfo, otherType, startTime, adRequestId);
        }
    }

    @Override
    public void getNativeAd2(int adType, final int otherType, final long startTime, int adCount, String id, int width, int timeOut) {
        if (mAdView != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 2, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdView.startRequestAd(otherType, sdkInfo, width);
            mAdView.adFail(sdkInfo, otherType, startTime, AD_EMPTY);
        }
    }

    @Override
    public void getBaseSplashAd(int adType, int otherType, long startTime, String id, ViewGroup splashAdLayout, View pbLayout, double ratio, int height, int width) {
        if (mAdSplashListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 1, width);
            sdkInfo.setRequestTimes(height);
            mAdSplashListener.startRequestAd(otherType, sdkInfo, height);
            mAdSplashListener.adFail(otherType, sdkInfo, AD_EMPTY);
        }
    }


    /**
     * Fails on the banner listener without a prior startRequestAd; the banner container is left
     * untouched.
     */
    public void getBanner(int adType, final int otherType, final long startTime, String id, final ViewGroup unifiedBannerView, int slideInterval, int closeSpare, String adRequestId, int height, int width) {
        if (mAdBannerListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 3, width);
            sdkInfo.setRequestTimes(height);
            mAdBannerListener.adFail(sdkInfo, otherType, startTime, adRequestId);
        }
    }

    @Override
    public void getIconAd(int adType, int otherType, long startTime, String id, View view, int width, int height) {
        if (mAdIconListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType);
            sdkInfo.setRequestTimes(width);
            mAdIconListener.adFail(sdkInfo, otherType, AD_EMPTY);
        }
    }


    /**
     * Unlike the overriding variant below, this one forwards the caller's msg as the failure text.
     */
    public void getRewardVideo(int adType, final int otherType, final long startTime, String id, String adRequestId, String reward, int height, String msg, int width, int timeOut) {
        if (mAdRewardVideoListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 6, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdRewardVideoListener.adFail(sdkInfo, otherType, startTime, msg);
        }
    }

    @Override
    public void getRewardVideo(int adType, final int otherType, final long startTime, String id, String adRequestId, String reward, int height, int width, int timeOut) {
        if (mAdRewardVideoListener != null) {
            SdkInfo sdkInfo = getAdSdkInfo(id, adType, 6, timeOut);
            sdkInfo.setRequestTimes(width);
            mAdRewardVideoListener.adFail(sdkInfo, otherType, startTime, "");
        }
    }
}
