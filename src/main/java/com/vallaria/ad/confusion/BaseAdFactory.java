/*
 * Shared base for ad factories that holds the request configuration, the user id, custom data and
 * one listener per ad format. It supplies do-nothing defaults for every ad request method. The
 * splash skip flow lives here: initSkipBtn starts a one-second RxJava countdown that reports each
 * tick to the splash listener. Either the last tick or a click on the skip view stops the
 * countdown and reports adDismissed through splashDismiss, and destroy also stops the countdown.
 * SdkInfo objects passed to listeners are built from getSdkVersion and getSource.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdIconListener_;
import com.vallaria.ad.main.IAdInteractionListener;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdVideoListener;
import com.vallaria.ad.main.IAdView;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.CircleBarView;
import com.vallaria.ad.utils.XLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseAdFactory implements IAdFactory_{
    /**
     * Maps ad position id to ad id. setConfig fills it and addStatistics reads it.
     */
    protected SparseArray<Long> adIds = new SparseArray<>();
    public int sort;
    /**
     * The full config array from the last successful setConfig, or null until then.
     */
    public SparseArray<AdResult> map;
    /**
     * Stays true until setConfig succeeds with a non-zero sort.
     */
    public boolean isMain = true;
    public String mUserId = "";
    public Context mContext;
    public IAdView mAdView;
    protected IAdBannerListener_ mAdBannerListener;//banner监听
    protected IAdVideoListener mIAdVideoListener;//插屏视频监听设置
    protected IAdSplashListener mAdSplashListener;//开屏监听设置
    protected IAdInteractionListener mAdInteractionListener;//插屏监听设置
    private Map<String, String> mCustomData;
    protected IAdRewardVideoListener_ mAdRewardVideoListener;
    protected IAdIconListener_ mAdIconListener;
    protected RewardVideoAD rewardVideoAD;

    private int skipTime;//默认5秒

    /**
     * Handle of the running countdown, disposed by its final tick, by a skip click or by destroy.
     */
    private Disposable mSkipDisposable;

    private boolean isDismiss;

    public BaseAdFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public void setAdView(IAdView adView) {
        // Null arguments are ignored here and in the listener setters below, so a set value can be
        // replaced but not cleared through them.
        if (adView != null)
            this.mAdView = adView;
    }

    @Override
    public void setUserId(String userId) {
        // Null is accepted here; getUserId turns it into an empty string.
        this.mUserId = userId;
    }

    @Override
    public void setAdInteractionListener(IAdInteractionListener adInteractionListener) {
        if (adInteractionListener != null)
            mAdInteractionListener = adInteractionListener;

    }

    @Override
    public void setAdIconListener(IAdIconListener_ adIconListener) {
        if (adIconListener != null)
            mAdIconListener = adIconListener;

    }

    @Override
    public void setAdRewardVideoListener(IAdRewardVideoListener_ adRewardVideoListener) {
        if (adRewardVideoListener != null)
            mAdRewardVideoListener = adRewardVideoListener;

    }

    @Override
    public void setAdVideoListener(IAdVideoListener videoListener) {
        if (videoListener != null)
            mIAdVideoListener = videoListener;
    }

    @Override
    public void setAdBannerListener(IAdBannerListener_ adBannerListener) {
        if (adBannerListener != null)
            mAdBannerListener = adBannerListener;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener splashListener) {
        if (splashListener != null)
            mAdSplashListener = splashListener;
    }

    @Override
    public void setConfig(SparseArray<AdResult> adResultSparseArray, int sort) {

        // Reads the entry at key sort. If the array is null or has no entry there, the exception
        // is swallowed before any field changes, so the previous configuration stays in place.
        // Only sort 0 sets isMain.
        try{
            adIds.put(adResultSparseArray.get(sort).getAdPositionId(), adResultSparseArray.get(sort).getAdId());
            isMain = (0 == sort);
            this.sort = sort;
            map = adResultSparseArray;
        }catch (Exception e){

        }


    }

    @Override
    public void setCustomData(Map<String, String> adCustomData) {
        mCustomData = adCustomData;
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    @Override
    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public SdkInfo getAdSdkInfo() {
        // Carries only the version and source, with no slot or platform id.
        return new SdkInfo(getSdkVersion(), getSource());
    }

    /**
     * This and the request methods below do nothing unless a subclass overrides them, so a format
     * that is not overridden produces no listener callback at all.
     */
    @Override
    public void getSplashAd(int position, int adType, long adPositionId, String posId, ViewGroup container
            , View skipContainer, double fetchAdTimeout, boolean expressAd, int width, int height, int distanceToTop) {
    }

    @Override
    public void getSplashAd(Activity activity, int position, int adType, long adPositionId
            , String posId, ViewGroup container
            , View skipContainer, double fetchAdTimeout, boolean expressAd, int width, int height, int distanceToTop) {
    }


    @Override
    public void getBanner(int position, int adType, long expiredStart, String sceneId, ViewGroup container
            , int refresh, int interval, int width, int height) {
    }

    @Override
    public void getInteraction(int position, int adType, long expiredStart, String sceneId
            , int width, int height) {
    }

    @Override
    public void getInteraction2(int position, int adType, long expiredStart, String sceneId
            , int width, int height) {
    }

    @Override
    public void getIconAd(int position, int adType, long expiredStart, String sceneId, View container
            , int width, int height) {
    }

    @Override
    public void getRewardVideo(int position, int adType, long expiredStart, String sceneId, String userId
            , String customData, int orientation, int skipTime, int skipMode) {
    }

    @Override
    public void getRewardVideo(int position, int adType, long expiredStart, String sceneId, String userId
            , String customData, int orientation, boolean isBackgroundMute, int skipTime
            , int skipMode) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // Only the splash countdown is released here; the listeners and the context stay
        // referenced.
        if (mSkipDisposable != null && !mSkipDisposable.isDisposed()) {
            mSkipDisposable.dispose();
        }
    }

    @Override
    public void getNativeAd(int position, int adType, long expiredStart, int refresh,
                            String sceneId, int width, int height) {

    }

    @Override
    public void getNativeAd2(int position, int adType, long expiredStart, int refresh,
                             String sceneId, int width, int height) {
    }

    @Override
    public void getExpressAd(int position, int adType, long expiredStart, String sceneId, int refresh,
                             int interval, int width, int height) {

    }

    @Override
    public void getDrawExpressAd(int position, int adType, long expiredStart, String sceneId, int refresh,
                                 int interval, int width, int height) {

    }


    public String getUserId() {
        return (mUserId == null) ? "" : mUserId;
    }

    public void addStatistics(int position, int adClickState) {
        // Sends the ad id stored for this position, or 0 when setConfig never stored one.
        AnalysisUtils.addStatistics(position, adIds.get(position, 0L), adClickState);
    }

    /**
     * Resets isDismiss, shows and wires the button if there is one, and starts the countdown that
     * dismisses the splash. A skipTime of 0 or less means 5 seconds.
     */
    protected void initSkipBtn(final int position, final int sceneId, final View skipBtn, final String slotId) {
        isDismiss = false;
        if (skipBtn != null) {
            skipBtn.setVisibility(View.VISIBLE);
            skipBtn.setOnClickListener(v -> skipClicked(sceneId, position, slotId, v));
        }
        XLog.e("skipTime = " + skipTime);
        final int requestSkipTime = skipTime <= 0 ? 5 : skipTime;

        // A CircleBarView gets the whole countdown in milliseconds to run its progress to 100, for
        // example 5000 for the default.
        if (skipBtn instanceof CircleBarView){
            ((CircleBarView)skipBtn).setProgressNum(100f, requestSkipTime * 1000);
        }

        // intervalRange emits 1 up to requestSkipTime, the first value after one second and then
        // one per second, on an io scheduler observed on the main thread. With the default 5, the
        // ticks report 4, 3, 2, 1 and 0 seconds left, and the tick of 5 dismisses.
        mSkipDisposable = Observable.intervalRange(1, requestSkipTime, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second ->
                        onSkipTick(position, skipBtn, requestSkipTime, slotId, sceneId, second));
    }

    /**
     * Declared to throw because it runs as an RxJava Consumer.
     */
    private void onSkipTick(int position, View skipBtn, int requestSkipTime, String slotId, int sceneId, Long second)
            throws Exception {
        if (mAdSplashListener != null) {
            // The tick is reported before the end check, so the listener also sees the final tick,
            // with 0 left, before adDismissed.
            mAdSplashListener.adTick(position, new SdkInfo(getSdkVersion(), getSource()), skipBtn, requestSkipTime - second);
        }
        // The last value ends the countdown: the subscription is disposed and the dismiss is
        // reported as not clicked.
        if (second >= requestSkipTime) {
            if ((mSkipDisposable != null) && !(mSkipDisposable.isDisposed())) {
                mSkipDisposable.dispose();
            }
            splashDismiss(position, slotId, sceneId);
        }
    }

    //跳过
    private void skipClicked(int sceneId, int position, String slotId, View view) {
        addStatistics(sceneId, 6);
        // A click stops the countdown before dismissing, so no later tick can report adDismissed a
        // second time.
        if ((mSkipDisposable != null) && !(mSkipDisposable.isDisposed())) {
            mSkipDisposable.dispose();
        }
        splashDismiss(position, true, slotId, sceneId);

    }

    protected void splashDismiss(int position, String slotId, int platformId) {
        splashDismiss(position, false, slotId, platformId);
    }

    /**
     * Nothing is reported when no splash listener is set or the context is null, finishing or
     * destroyed. The SdkInfo carries the slot id, the platform id and ad type 1.
     */
    protected void splashDismiss(int position, boolean isClicked, String slotId, int platformId) {
        if (mAdSplashListener != null && !isDestroyed()) {
            SdkInfo sdkInfo = new SdkInfo(getSdkVersion(), getSource(), slotId, platformId);
            sdkInfo.setAdType(1);
            mAdSplashListener.adDismissed(position, isClicked, sdkInfo);
        }
    }

    public boolean isDestroyed() {
        // Activity.isDestroyed exists from API 17 (JELLY_BEAN_MR1) on. This check uses it only
        // above that level, so on API 17 and below only isFinishing counts. A context that is not
        // null and not an Activity never counts as destroyed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mContext == null
                    || (mContext instanceof Activity && (((Activity) mContext).isFinishing()
                    || ((Activity) mContext).isDestroyed()));
        } else {
            return mContext == null || mContext instanceof Activity && ((Activity) mContext).isFinishing();
        }

    }

    public Context getApplication() {
        // An Activity yields its Application, and an Application is returned as is. Any other
        // context, or null, throws IllegalArgumentException.
        if (mContext instanceof Activity) {
            return ((Activity) mContext).getApplication();
        } else if (mContext instanceof Application) {
            return mContext;
        } else {
            throw new IllegalArgumentException("context must is Activity or Application");
        }
    }

    /**
     * Same as getAdSdkInfo() plus the slot id and platform id; the next overload also adds the ad
     * width and height.
     */
    public SdkInfo getAdSdkInfo(String slotId, int platformId) {
        return new SdkInfo(getSdkVersion(), getSource(), slotId, platformId);
    }

    public SdkInfo getAdSdkInfo(String slotId, int platformId, int width, int height) {
        return new SdkInfo(getSdkVersion(), getSource(), slotId, platformId, width, height);
    }
}
