/*
 * Wraps whichever of three SDK ad objects its constructor got. isValid is true while any of them
 * is held, and release destroys them all. The text and image getters return null or "", while
 * getView serves the template ad and show serves the full-screen ones. Each set* event method fans
 * one event out to every callback added with addCallback, in the order they were added, and skips
 * null entries.
 */
package com.vallaria.ad.xiaomi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * One Xiaomi (MiMo) ad: a template ad shown in the view getView gives, or an interstitial or reward
 * video shown with show. Each keeps the interaction listener its factory gave, which receives the
 * ad's events once shown.
 */
public class XiaomiYoYoAd implements YoYoAd {
    /**
     * Set after construction with setSdkInfo. getSdkInfo returns null before that and after
     * release.
     */
    private SdkInfo sdkInfo;
    private final String mAdPlaceId;
    /**
     * Callbacks are kept in the order they were added, and the class has no way to remove them.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    /**
     * This field and the next two are only stored for the caller: each is 0 until its setter runs.
     */
    private long mRequestId;
    private long mRequestSuccessTime;
    private int mAdType;
    private TemplateAd mTemplateAd;
    private TemplateAd.TemplateAdInteractionListener mTemplateListener;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd.InterstitialAdInteractionListener mInterstitialListener;
    private RewardVideoAd mRewardVideoAd;
    private RewardVideoAd.RewardVideoInteractionListener mRewardListener;
    /**
     * Built lazily by getView and reused, so each later call returns the same container.
     */
    private android.widget.FrameLayout mTemplateContainer;

    /**
     * Template ad: its listener waits until getView shows it.
     */
    public XiaomiYoYoAd(String adPlaceId, TemplateAd ad, TemplateAd.TemplateAdInteractionListener listener) {
        mAdPlaceId = adPlaceId;
        mTemplateAd = ad;
        mTemplateListener = listener;
    }

    /**
     * Interstitial: its listener is passed on when show runs.
     */
    public XiaomiYoYoAd(String adPlaceId, InterstitialAd ad, InterstitialAd.InterstitialAdInteractionListener listener) {
        mAdPlaceId = adPlaceId;
        mInterstitialAd = ad;
        mInterstitialListener = listener;
    }

    public XiaomiYoYoAd(String adPlaceId, RewardVideoAd ad, RewardVideoAd.RewardVideoInteractionListener listener) {
        mAdPlaceId = adPlaceId;
        mRewardVideoAd = ad;
        mRewardListener = listener;
    }

    /**
     * No text is read from these ads, so the text getters give null; only getButtonText and
     * getEcpm give an empty string.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl1() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getButtonText() {
        return "";
    }

    /**
     * MiMo ads carry no price here.
     */
    @Override
    public String getEcpm() {
        return "";
    }

    /**
     * The given price is dropped, so getEcpm stays empty.
     */
    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public boolean isValid() {
        // release nulls all three ads, so this turns false after it.
        return mTemplateAd != null || mInterstitialAd != null || mRewardVideoAd != null;
    }

    /**
     * A template ad is shown into a container made on the current activity the first time its view
     * is asked for.
     */
    @Override
    public View getView() {
        if (mTemplateAd == null) {
            return null;
        }
        if (mTemplateContainer == null) {
            // The container needs an activity context. If none is tracked, null is returned and
            // nothing is cached, so the next call tries again.
            Activity activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {
                return null;
            }
            mTemplateContainer = new android.widget.FrameLayout(activity);
            mTemplateAd.show(mTemplateContainer, mTemplateListener);
        }
        return mTemplateContainer;
    }

    @Override
    public boolean isNativeExpress() {
        // Always true: the SDK draws the ad inside getView's container instead of using the text
        // getters.
        return true;
    }

    /**
     * Clicks, exposure, media views, dislike and download callbacks are all ignored for these ads.
     */
    @Override
    public void onAdClicked(ViewGroup group, View... views) {

    }

    @Override
    public void exposure(View view) {

    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void release() {
        // Each ad is destroyed and nulled, so a second release does nothing, and getView and show
        // then give null and false.
        if (mTemplateAd != null) {
            mTemplateAd.destroy();
            mTemplateAd = null;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
            mRewardVideoAd = null;
        }
        mTemplateContainer = null;
        sdkInfo = null;
    }

    @Override
    public int getSource() {
        // Fixed for every ad of this class, whatever its ad type.
        return 19;
    }

    @Override
    public String getSourceName() {
        return "XIAOMI";
    }

    /**
     * Shows an interstitial or reward video; template ads are shown through getView.
     */
    @Override
    public boolean show(Activity act) {
        // Each constructor sets exactly one ad, so at most one branch runs; a template ad falls
        // through to false.
        if (act == null) {
            return false;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(act, mInterstitialListener);
            // true means the show call was made, not that the ad appeared; its events arrive
            // through the listener.
            return true;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(act, mRewardListener);
            return true;
        }
        return false;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getImgUrl2() {
        return null;
    }

    @Override
    public String getImgUrl3() {
        return null;
    }

    @Override
    public String getAdPlaceId() {
        return mAdPlaceId;
    }

    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public long getRequestId() {
        return mRequestId;
    }

    @Override
    public void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    @Override
    public long getRequestSuccessTime() {
        return mRequestSuccessTime;
    }

    @Override
    public void setRequestSuccessTime(long time) {
        mRequestSuccessTime = time;
    }

    @Override
    public int getAdType() {
        return mAdType;
    }

    @Override
    public void setAdType(int adType) {
        mAdType = adType;
    }

    @Override
    public void bindMediaView(YoYoMediaView mediaView) {

    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback callback) {

    }

    @Override
    public void addCallback(Callback callback) {
        // Duplicates are kept, so a callback added twice gets each event twice. A null entry is
        // kept too and skipped when events fire.
        mCallbacks.add(callback);
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack callBack) {

    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * Each set* method passes its arguments on unchanged; the sdkInfo given is not compared with
     * the stored one.
     */
    public void setAdFail(SdkInfo sdkInfo, int adType, long requestId, String errMsg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(sdkInfo, adType, requestId, errMsg);
            }
        }
    }

    /**
     * Example: with two callbacks added, one show event calls adShow on both, in the order they
     * were added.
     */
    public void setAdShow(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adShow(sdkInfo, adType, requestId);
            }
        }
    }

    public void setAdClicked(SdkInfo sdkInfo, int adType, long requestId, View adView) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdkInfo, adType, requestId, adView);
            }
        }
    }

    public void setAdDismissed(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adDismissed(sdkInfo, adType, requestId);
            }
        }
    }

    public void setRewardVerify(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdkInfo, adType, requestId);
            }
        }
    }
}
