package com.vallaria.ad.oppo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.widget.NativeAdvanceContainer;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * One OPPO ad: a template (express) view, a self-render native ad (its content, bound to the host's
 * views on exposure), or an interstitial, interstitial video or reward video shown with show.
 */
public class OppoYoYoAd implements YoYoAd {
    private SdkInfo sdkInfo;
    private final String mAdPlaceId;
    private final List<Callback> mCallbacks = new ArrayList<>();
    private long mRequestId;
    private long mRequestSuccessTime;
    private int mAdType;
    private Context mContext;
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
        mContext = context;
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
        return mAdvanceData != null ? mAdvanceData.getDesc() : null;
    }

    @Override
    public String getIconUrl() {
        return mAdvanceData != null ? firstUrl(mAdvanceData.getIconFiles()) : null;
    }

    @Override
    public String getImgUrl1() {
        return mAdvanceData != null ? firstUrl(mAdvanceData.getImgFiles()) : null;
    }

    private static String firstUrl(List<INativeAdFile> files) {
        return files == null || files.isEmpty() || files.get(0) == null ? null : files.get(0).getUrl();
    }

    @Override
    public String getTitle() {
        return mAdvanceData != null ? mAdvanceData.getTitle() : null;
    }

    @Override
    public String getButtonText() {
        return mAdvanceData != null ? mAdvanceData.getClickBnText() : "";
    }

    /**
     * The loaded ad's price; "" when it has none.
     */
    @Override
    public String getEcpm() {
        int ecpm = 0;
        if (mTempletAdView != null) {
            ecpm = mTempletAdView.getECPM();
        } else if (mAdvanceData != null) {
            ecpm = mAdvanceData.getECPM();
        } else if (mInterstitialAd != null) {
            ecpm = mInterstitialAd.getECPM();
        } else if (mInterstitialVideoAd != null) {
            ecpm = mInterstitialVideoAd.getECPM();
        } else if (mRewardVideoAd != null) {
            ecpm = mRewardVideoAd.getECPM();
        }
        return ecpm > 0 ? String.valueOf(ecpm) : "";
    }

    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public boolean isValid() {
        return mTempletAdView != null || mAdvanceData != null || mInterstitialAd != null
                || mInterstitialVideoAd != null || mRewardVideoAd != null;
    }

    @Override
    public View getView() {
        return mTempletAdView != null ? mTempletAdView.getAdView() : null;
    }

    @Override
    public boolean isNativeExpress() {
        return mAdvanceData == null;
    }

    /**
     * Binds a native ad to the host's container (an OPPO NativeAdvanceContainer) and click views;
     * its show and clicks then reach the callbacks.
     */
    @Override
    public void onAdClicked(ViewGroup group, View... views) {
        if (mAdvanceData == null || !(group instanceof NativeAdvanceContainer)) {
            return;
        }
        List<View> clickViews = new ArrayList<>();
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    clickViews.add(view);
                }
            }
        }
        mAdvanceData.setInteractListener(new INativeAdvanceInteractListener() {
            @Override
            public void onClick() {
                if (sdkInfo != null) {
                    sdkInfo.adClick();
                }
                setAdClicked(sdkInfo, mAdType, mRequestId, group);
            }

            @Override
            public void onShow() {
                setAdShow(sdkInfo, mAdType, mRequestId);
            }

            @Override
            public void onError(int code, String msg) {
                setAdFail(sdkInfo, mAdType, mRequestId, msg);
            }
        });
        mAdvanceData.bindToView(mContext, (NativeAdvanceContainer) group, clickViews);
    }

    @Override
    public void exposure(View view) {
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
        if (mTempletAdView != null) {
            mTempletAdView.destroy();
        }
        if (mAdvanceData != null) {
            mAdvanceData.release();
        }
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

    public void setAdFail(SdkInfo sdkInfo, int adType, long requestId, String errMsg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(sdkInfo, adType, requestId, errMsg);
            }
        }
    }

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
