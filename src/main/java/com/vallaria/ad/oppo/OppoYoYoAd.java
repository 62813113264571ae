/*
 * Wraps one loaded ad from the OPPO library behind YoYoAd, chosen by which constructor ran: one of
 * five fields is set and each method checks which is non-null. The price is read live from the
 * library's ad rather than stored, and show dispatches to whichever interstitial or video ad is
 * held. Events are not forwarded from the library objects here; the set* methods fan events given
 * by the caller out to every Callback added with addCallback. release destroys the library
 * objects.
 */
package com.vallaria.ad.oppo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * One OPPO ad: a template (express) view, or an interstitial, interstitial video or reward video
 * shown with show. A self-render native ad is only kept: no request of the library loads one.
 */
public class OppoYoYoAd implements YoYoAd {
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
     * A constructor sets exactly one of these five; the rest stay null and decide which branches
     * of each method apply.
     */
    private INativeTempletAdView mTempletAdView;
    private INativeAdvanceData mAdvanceData;
    private InterstitialAd mInterstitialAd;
    private InterstitialVideoAd mInterstitialVideoAd;
    private RewardVideoAd mRewardVideoAd;

    public OppoYoYoAd(String adPlaceId, INativeTempletAdView adView) {
        mAdPlaceId = adPlaceId;
        mTempletAdView = adView;
    }

    public OppoYoYoAd(Context context, String adPlaceId, INativeAdvanceData data) {
        mAdPlaceId = adPlaceId;
        mAdvanceData = data;
    }

    public OppoYoYoAd(String adPlaceId, InterstitialAd ad) {
        mAdPlaceId = adPlaceId;
        mInterstitialAd = ad;
    }

    public OppoYoYoAd(String adPlaceId, InterstitialVideoAd ad) {
        mAdPlaceId = adPlaceId;
        mInterstitialVideoAd = ad;
    }

    public OppoYoYoAd(String adPlaceId, RewardVideoAd ad) {
        mAdPlaceId = adPlaceId;
        mRewardVideoAd = ad;
    }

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
     * The loaded ad's price; "" when it has none.
     */
    @Override
    public String getEcpm() {
        // Reads the first held ad in the order template, interstitial, interstitial video, reward
        // video. For example, a reward video priced 150 gives "150", while a price of 0 or below,
        // or holding only native data, gives "".
        int ecpm = 0;
        if (mTempletAdView != null) {
            ecpm = mTempletAdView.getECPM();
        } else if (mInterstitialAd != null) {
            ecpm = mInterstitialAd.getECPM();
        } else if (mInterstitialVideoAd != null) {
            ecpm = mInterstitialVideoAd.getECPM();
        } else if (mRewardVideoAd != null) {
            ecpm = mRewardVideoAd.getECPM();
        }
        return ecpm > 0 ? String.valueOf(ecpm) : "";
    }

    /**
     * The given value is not stored, so getEcpm reflects only the library's own price.
     */
    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public boolean isValid() {
        // Counts the native data too, so any constructor yields true.
        return mTempletAdView != null || mAdvanceData != null || mInterstitialAd != null
                || mInterstitialVideoAd != null || mRewardVideoAd != null;
    }

    @Override
    public View getView() {
        // Asks the template for its view on every call rather than caching it; other kinds get
        // null.
        return mTempletAdView != null ? mTempletAdView.getAdView() : null;
    }

    @Override
    public boolean isNativeExpress() {
        // True for every kind except the native data, including interstitials and videos.
        return mAdvanceData == null;
    }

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
        // Library objects are destroyed, but their fields stay set; only the native data and
        // sdkInfo are cleared here.
        if (mTempletAdView != null) {
            mTempletAdView.destroy();
        }
        mAdvanceData = null;
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        sdkInfo = null;
    }

    @Override
    public int getSource() {
        // Fixed source number, returned alongside the "OPPO" name.
        return 16;
    }

    @Override
    public String getSourceName() {
        return "OPPO";
    }

    /**
     * Shows an interstitial, interstitial video or reward video; template and native ads are not
     * shown this way.
     */
    @Override
    public boolean show(Activity act) {
        // The activity is not used: the checks run in the order interstitial, interstitial video,
        // reward video, and the first held one is shown.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
            return true;
        }
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.showAd();
            return true;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd();
            return true;
        }
        // Reached for template and native ads.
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
