/*
 * Wraps one GDT ad behind YoYoAd. Express and native ads are set by their constructors, while
 * interstitials and reward videos start from the two-argument constructor and are set through
 * setters once loaded. Each method checks which field is non-null: text comes from the native
 * data, getView returns the express view, and show dispatches to the first held interstitial or
 * video. A price set with setEcpm overrides the library's own. The set* methods fan events out to
 * every Callback added with addCallback, and release destroys the library objects.
 */
package com.vallaria.ad.tencent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * One GDT ad: an express view, a self-render native ad (its content, bound to the host's views on
 * exposure), or an interstitial, full-screen interstitial or reward video set once loaded and shown
 * with show.
 */
public class TencentYoYoAd implements YoYoAd {
    /**
     * Set through setSdkInfo, returned by getSdkInfo and cleared to null by release.
     */
    private SdkInfo sdkInfo;
    private final String mAdPlaceId;
    /**
     * Filled only by addCallback, in call order; the set* methods walk it in that order and skip
     * null entries.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    /**
     * Request id, success time and ad type are only stored and returned here; nothing in this
     * class reads them.
     */
    private long mRequestId;
    private long mRequestSuccessTime;
    private int mAdType;
    /**
     * Used only when binding native data; the express constructor leaves it null.
     */
    private Context mContext;
    /**
     * Until a constructor or setter fills one of these five, isValid is false; the two-argument
     * constructor fills none.
     */
    private NativeExpressADView mNativeExpressADView;
    private NativeUnifiedADData mNativeUnifiedADData;
    private UnifiedInterstitialAD mUnifiedInterstitialAD;
    private UnifiedInterstitialAD mFullInterstitialAD;
    private RewardVideoAD mRewardVideoAD;
    /**
     * An empty string means no price has been set, so getEcpm falls back to the library's price.
     */
    private String mEcpm = "";

    public TencentYoYoAd(String adPlaceId, NativeExpressADView adView) {
        mAdPlaceId = adPlaceId;
        mNativeExpressADView = adView;
    }

    public TencentYoYoAd(Context context, String adPlaceId, NativeUnifiedADData data) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mNativeUnifiedADData = data;
    }

    /**
     * For an interstitial or reward video, which is set when it has loaded.
     */
    public TencentYoYoAd(Context context, String adPlaceId) {
        mContext = context;
        mAdPlaceId = adPlaceId;
    }

    public NativeExpressADView getNativeExpressADView() {
        return mNativeExpressADView;
    }

    /**
     * Setters are independent; if more than one is called, show prefers the interstitial, then the
     * full-screen one, then the reward video.
     */
    public void setUnifiedInterstitialAD(UnifiedInterstitialAD ad) {
        mUnifiedInterstitialAD = ad;
    }

    public void setFullInterstitialAD(UnifiedInterstitialAD ad) {
        mFullInterstitialAD = ad;
    }

    public void setRewardVideoAD(RewardVideoAD ad) {
        mRewardVideoAD = ad;
    }

    @Override
    public String getDescription() {
        return mNativeUnifiedADData != null ? mNativeUnifiedADData.getDesc() : null;
    }

    @Override
    public String getIconUrl() {
        return mNativeUnifiedADData != null ? mNativeUnifiedADData.getIconUrl() : null;
    }

    @Override
    public String getImgUrl1() {
        return mNativeUnifiedADData != null ? mNativeUnifiedADData.getImgUrl() : null;
    }

    @Override
    public String getTitle() {
        return mNativeUnifiedADData != null ? mNativeUnifiedADData.getTitle() : null;
    }

    @Override
    public String getButtonText() {
        return mNativeUnifiedADData != null ? mNativeUnifiedADData.getButtonText() : "";
    }

    /**
     * The set price, else the native ad's; "" when there is none.
     */
    @Override
    public String getEcpm() {
        // A set price wins; otherwise the express view's price is used if above 0, then the native
        // data's. For example, an unset price with an express ECPM of 200 returns "200", and
        // setEcpm(null) also falls through.
        if (mEcpm != null && !mEcpm.isEmpty()) {
            return mEcpm;
        }
        if (mNativeExpressADView != null && mNativeExpressADView.getECPM() > 0) {
            return String.valueOf(mNativeExpressADView.getECPM());
        }
        if (mNativeUnifiedADData != null && mNativeUnifiedADData.getECPM() > 0) {
            return String.valueOf(mNativeUnifiedADData.getECPM());
        }
        return "";
    }

    @Override
    public void setEcpm(String ecpm) {
        mEcpm = ecpm;
    }

    @Override
    public boolean isValid() {
        return mNativeExpressADView != null || mNativeUnifiedADData != null || mUnifiedInterstitialAD != null
                || mFullInterstitialAD != null || mRewardVideoAD != null;
    }

    @Override
    public View getView() {
        // The express view is itself the ad view, so it is returned directly; other kinds get
        // null.
        return mNativeExpressADView;
    }

    @Override
    public boolean isNativeExpress() {
        // True for every kind except the native data, including interstitials and videos.
        return mNativeUnifiedADData == null;
    }

    /**
     * Binds a native ad to the host's container (a GDT NativeAdContainer) and click views; the
     * factory's event listener then reports its exposure and clicks.
     */
    @Override
    public void onAdClicked(ViewGroup group, View... views) {
        // Only a NativeAdContainer can be bound; any other ViewGroup, or having no native data,
        // does nothing.
        if (mNativeUnifiedADData == null || !(group instanceof NativeAdContainer)) {
            return;
        }
        // Null entries are dropped and a null array gives an empty list, so only the container is
        // bound.
        List<View> clickViews = new ArrayList<>();
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    clickViews.add(view);
                }
            }
        }
        // mContext is set here because the native constructor, the only one that stores native
        // data, also stores the context.
        mNativeUnifiedADData.bindAdToView(mContext, (NativeAdContainer) group, null, clickViews);
    }

    @Override
    public void exposure(View view) {
        // Works only when the view is a NativeAdContainer, since onAdClicked rejects any other
        // group; the container is also its own only click view.
        if (view instanceof ViewGroup) {
            onAdClicked((ViewGroup) view, view);
        }
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void release() {
        // Express, native and interstitial objects are destroyed while their fields stay set; only
        // the reward video and sdkInfo are cleared.
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
        }
        if (mNativeUnifiedADData != null) {
            mNativeUnifiedADData.destroy();
        }
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
        }
        if (mFullInterstitialAD != null) {
            mFullInterstitialAD.destroy();
        }
        mRewardVideoAD = null;
        sdkInfo = null;
    }

    @Override
    public int getSource() {
        // Fixed source number, returned alongside the "GDT" name.
        return 2;
    }

    @Override
    public String getSourceName() {
        return "GDT";
    }

    /**
     * Shows an interstitial, full-screen interstitial or reward video; express and native ads are
     * not shown this way.
     */
    @Override
    public boolean show(Activity act) {
        // A null activity skips both interstitials, but the reward video needs none; with act null
        // and only an interstitial held, the result is false.
        if (mUnifiedInterstitialAD != null && act != null) {
            mUnifiedInterstitialAD.show(act);
            return true;
        }
        if (mFullInterstitialAD != null && act != null) {
            mFullInterstitialAD.showFullScreenAD(act);
            return true;
        }
        if (mRewardVideoAD != null) {
            mRewardVideoAD.showAD();
            return true;
        }
        // Reached for express and native ads, or for an interstitial with a null activity.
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
        // No null or duplicate check: a callback added twice is called twice per event.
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
     * Passes on the arguments given, not this ad's own fields, to every callback in the order they
     * were added.
     */
    public void setAdFail(SdkInfo sdkInfo, int adType, long requestId, String errMsg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(sdkInfo, adType, requestId, errMsg);
            }
        }
    }

    /**
     * Same fan-out as setAdFail, for a show event.
     */
    public void setAdShow(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adShow(sdkInfo, adType, requestId);
            }
        }
    }

    /**
     * Same fan-out, carrying the clicked view to each callback.
     */
    public void setAdClicked(SdkInfo sdkInfo, int adType, long requestId, View adView) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdkInfo, adType, requestId, adView);
            }
        }
    }

    /**
     * Same fan-out, for a dismissal.
     */
    public void setAdDismissed(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adDismissed(sdkInfo, adType, requestId);
            }
        }
    }

    /**
     * Same fan-out, for a reward verification.
     */
    public void setRewardVerify(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdkInfo, adType, requestId);
            }
        }
    }
}
