/*
 * Declares the contract each ad source implementation fulfils. A source receives its AdResult
 * configuration through setConfig, its listeners, its IAdView and custom data through setters, and
 * then gets calls to load splash, interaction, banner, express, draw-express, native, icon or
 * reward-video ads. Each load call carries the ad type, a numeric channel or sid, a long requestId
 * and the source's string ad id, plus size and timing values that vary by ad kind. destroy and
 * resume are lifecycle hooks the caller drives.
 */
package com.vallaria.ad.main;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdResult;

import java.util.Map;

public interface IAdFactory_ {

    /**
     * Identifies the implementing source as a string, alongside getSdkVersion for its SDK version.
     */
    String getSource();

    void destroy();

    /**
     * Receives the AdResult entries in a SparseArray together with the numeric sourceId they
     * belong to.
     */
    void setConfig(SparseArray<AdResult> list, int sourceId);

    void setUserId(String userId);

    void setSkipTime(int time);

    void resume();

    /**
     * 加载开屏广告
     *
     * @param container
     */
    void getSplashAd(int adType, int channelId, long requestId, String sourceId, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, boolean playImmediately, int timeOut, int fetchDelay, int contentHeight);


    /**
     * Same parameters as the splash overload above, with an explicit Activity added in front.
     */
    void getSplashAd(Activity activity, int adType, int channelId, long requestId, String sourceId, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, boolean playImmediately, int timeOut, int fetchDelay, int contentHeight);


    /**
     * Base splash variant: it has no playImmediately and no contentHeight, unlike getSplashAd.
     */
    void getBaseSplashAd(int adType, int channelId, long requestId, String sourceId, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, int timeOut, int fetchDelay);


    /**
     * 原生插屏广告
     *
     * @param adType
     * @param width
     * @param height
     */
    void getInteraction(int adType, int channelId, long requestId, String sourceId, int width, int height);


    /**
     * 原生插屏广告2
     * @param adType
     * @param width
     * @param height
     */
    void getInteraction2(int adType, int channelId, long requestId, String sourceId, int width, int height);

    /**
     * 横幅广告
     *
     * @param adType
     * @param requestId
     * @param adId
     * @param container
     * @param width
     * @param height
     * @param time      间隔时间
     */
    void getBanner(int adType, int sid, long requestId, String adId, ViewGroup container, int width, int height, int maxSecond, int time);

    /**
     * 模板广告
     *
     * @param adType
     * @param width
     * @param height
     * @param expressWidth
     * @param expressHeight
     */
    void getExpressAd(int adType, int sid, long requestId, String adId, int width, int height, int expressWidth, int expressHeight);

    /**
     * Same parameter list as getExpressAd, for the draw-style express ad.
     */
    void getDrawExpressAd(int adType, int sid, long requestId, String adId, int width, int height, int expressWidth, int expressHeight);

    /**
     * Native requests take both sid and channelId, and channelId comes after requestId. The
     * splash, interaction, icon and reward calls put channelId before requestId.
     */
    void getNativeAd(int adType, int sid, long requestId, int channelId, String adId, int expressWidth, int expressHeight);

    /**
     * Second native variant with exactly the same parameters as getNativeAd.
     */
    void getNativeAd2(int adType, int sid, long requestId, int channelId, String adId, int expressWidth, int expressHeight);

    void getIconAd(int adType, int channelId, long requestId, String adId, View container, int expressWidth, int expressHeight);

    void getRewardVideo(int adType, int channelId, long requestId, String adId, String userId, String rewardName, int timeOut, int fetchDelay, int contentHeight);

    /**
     * Differs from the overload above by the added playImmediately flag, placed between timeOut
     * and fetchDelay.
     */
    void getRewardVideo(int adStyle, int channelId, long requestId, String adId, String userId, String rewardName, int timeOut, boolean playImmediately, int fetchDelay, int contentHeight);

    String getSdkVersion();

    void setAdSplashListener(IAdSplashListener adSplashListener);

    /**
     * Banner and reward-video listeners use the underscore interfaces IAdBannerListener_ and
     * IAdRewardVideoListener_, not IAdBannerListener from this package.
     */
    void setAdBannerListener(IAdBannerListener_ adBannerListener);

    void setAdRewardVideoListener(IAdRewardVideoListener_ adRewardVideoListener);

    void setAdInteractionListener(IAdInteractionListener adInteractionListener);

    void setAdVideoListener(IAdVideoListener adVideoListener);

    void setAdIconListener(IAdIconListener_ adIconListener);

    void setAdView(IAdView adView);

    /**
     * Passes string key-value pairs to the source as a Map.
     */
    void setCustomData(Map<String, String> customData);
}
