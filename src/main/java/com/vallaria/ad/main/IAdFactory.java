package com.vallaria.ad.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.RequestAdInfo;

/**
 * Caller-facing ad factory: each get method starts one request, and results arrive only through
 * the listener set by the matching setter, so set listeners before requesting.
 */
public interface IAdFactory {

    /**
     * Excludes one ad source from later requests; the source id uses the same numbering as the
     * source parameter of the get methods.
     */
    void setDisableAdSource(int source);

    void setSkipTime(int time);

    /**
     * 加载开屏广告
     *
     * @param adStyle
     * @param source
     * @param container
     */
    void getSplash(int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale);

    /**
     * 加载开屏广告
     *
     * @param adStyle
     * @param source
     * @param container
     * @param timeOut
     */
    void getSplash(int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, long timeOut, int fetchDelay);

    /**
     * Same as the overload without an Activity, but the given Activity is used instead of the
     * factory's context, for sources that need one to show a splash.
     */
    void getSplash(Activity activity, int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, long timeOut, int fetchDelay);

    /**
     * configIndex picks which entry of the position's config list to try, so a caller can move to
     * the next source after a failure.
     */
    void getSplash(Activity activity, int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, long timeOut, int fetchDelay, int configIndex);

    /**
     * Splash variant whose timeOut is an int, unlike getSplash, which takes a long.
     */
    void getBaseSplashAd(int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale, int timeOut);

    void getBaseSplashAd(int adStyle, int source, ViewGroup container, View rela_ad_ogo_bottom, double compulsoryAnimEndScale);

    /**
     * 原生插屏广告
     *
     * @param adStyle
     * @param source
     */
    void getInteraction(int adStyle, int source);

    /**
     * 原生插屏广告
     *
     * @param adStyle
     * @param source
     * @param timeOut
     */
    void getInteraction(int adStyle, int source, int timeOut);

    /**
     * 原生插屏广告
     *
     * @param requestAdInfo
     */
    void getInteraction(RequestAdInfo requestAdInfo);

    /**
     * 原生插屏广告2
     *
     * @param adStyle
     * @param source
     */
    void getInteraction2(int adStyle, int source);

    /**
     * 原生插屏广告2
     *
     * @param adStyle
     * @param source
     * @param timeOut
     */
    void getInteraction2(int adStyle, int source, int timeOut);

    /**
     * 原生插屏广告2
     *
     * @param requestAdInfo
     */
    void getInteraction2(RequestAdInfo requestAdInfo);

    /**
     * 横幅广告
     *
     * @param adStyle
     * @param source
     * @param container
     * @param expressWidth
     * @param expressHeight
     */
    void getBanner(int adStyle, int source, ViewGroup container, int expressWidth, int expressHeight);

    /**
     * 横幅广告
     *
     * @param adStyle
     * @param source
     * @param container
     * @param expressWidth
     * @param expressHeight
     * @param timeOut
     */
    void getBanner(int adStyle, int source, ViewGroup container, int expressWidth, int expressHeight, int timeOut);

    /**
     * 模板广告
     *
     * @param adStyle
     * @param source
     * @param expressWidth
     * @param expressHeight
     */
    void getExpressAd(int adStyle, int source, int expressWidth, int expressHeight);

    /**
     * 模板广告
     *
     * @param adStyle
     * @param source
     * @param expressWidth
     * @param expressHeight
     * @param timeOut
     */
    void getExpressAd(int adStyle, int source, int expressWidth, int expressHeight, int timeOut);

    /**
     * 模板广告
     *
     * @param adStyle
     * @param requestAdInfo
     */
    void getExpressAd(int adStyle, RequestAdInfo requestAdInfo);

    /**
     * Results are delivered to the listener set with setAdIconListener, which takes the
     * IAdIconListener_ type.
     */
    void getIconAd(int adStyle, int source, View container);

    void getIconAd(int adStyle, int source, View container, int timeOut);

    void getRewardVideo(int adStyle, int source, String userId, String rewardName, int timeOut);

    /**
     * When playImmediately is false the video is only loaded and shown later, instead of being
     * played as soon as it loads.
     */
    void getRewardVideo(int adStyle, int source, String userId, String rewardName, int timeOut, boolean playImmediately);

    void getRewardVideo(int adStyle, int source, String userId, String rewardName, int timeOut, boolean playImmediately, int configIndex);

    /**
     * Takes the ecpm report user and reward names separately from the request info; fullVideo is
     * an int flag, not a boolean.
     */
    void getRewardVideo(String reportEcpmUserId, String reportEcpmRewardName, int fullVideo, boolean playImmediately, RequestAdInfo requestAdInfo);

    /**
     * Sets the user id for later reward requests; the overloads that take a userId pass theirs per
     * call.
     */
    void setUserId(String userId);

    void setAdSplashListener(IAdSplashListener adSplashListener);

    void setAdBannerListener(IAdBannerListener adBannerListener);

    void setAdRewardVideoListener(IAdRewardVideoListener adRewardVideoListener);

    void setAdInteractionListener(IAdInteractionListener adInteractionListener);

    void setAdVideoListener(IAdVideoListener adVideoListener);

    void setAdIconListener(IAdIconListener_ adIconListener);

    void setAdView(IAdView adView);

    /**
     * After destroy, drop the factory and get a new one rather than reusing it.
     */
    void destroy();
}
