/*
 * Wraps one Baidu ad object (a native response, an express response, a reward video or an express
 * interstitial) behind the YoYoAd interface, so callers can read creative fields, register
 * exposure and show full-screen ads the same way for every source. The constructor used decides
 * which SDK field is set, and the getters, exposure and show branch on which one is non-null. SDK
 * exposure, click and failure events go first to the optional AdInteractionListener, then to every
 * registered Callback. Each Callback event carries sdkInfo, requestCode and requestId, which are
 * read when the event fires, so they must be set before exposure or show. release drops the SDK
 * references, after which the getters fall back to their null or default results.
 */
package com.vallaria.ad.baidu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.utils.ListUtils;
import com.vallaria.ad.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduYoYoAd implements YoYoAd {


    /**
     * Record handed to every Callback event; exposure and show stamp its show start time only when
     * it is non-null.
     */
    private SdkInfo sdkInfo;

    private int adType;

    /**
     * requestId is sent with every Callback event; requestTime is only stored and returned.
     */
    private long requestId, requestTime;

    private String adPlaceId;


    /**
     * Each constructor assigns only one of the four SDK objects below and leaves the others null,
     * and that choice picks the branch taken by exposure, show and the creative getters.
     */
    private RewardVideoAd mRewardVideoAd;

    private NativeResponse mNativeResponse;


    private ExpressResponse mExpressResponse;

    private ExpressInterstitialAd mExpressInterstitialAd;

    /**
     * Outside listener that gets each SDK event before the Callbacks; it may be null, and every
     * forward checks for that.
     */
    private NativeResponse.AdInteractionListener mAdInteractionListener;

    /**
     * Passed as typeCode to every Callback event.
     */
    int requestCode;

    /**
     * Counts only together with mExpressResponse; see isNativeExpress().
     */
    private boolean isNativeExpress;

    /**
     * Entries are appended without a duplicate check, so a Callback added twice receives each
     * event twice; null entries are skipped when firing.
     */
    private List<Callback> mCallbacks = new ArrayList<>();

    /**
     * getView requires this to be non-null even though the view comes from the express response.
     */
    private Context mContext;

    /**
     * Native ad without a context; isNativeExpress stays false.
     */
    public BaiduYoYoAd(String adPlaceId, NativeResponse nativeResponse, NativeResponse.AdInteractionListener mAdInteractionListener) {
        mNativeResponse = nativeResponse;
        setAdPlaceId(adPlaceId);
        this.mAdInteractionListener = mAdInteractionListener;
    }

    /**
     * Express ad; getView returns its view only when context is non-null.
     */
    public BaiduYoYoAd(Context context, String adPlaceId, ExpressResponse expressResponse, NativeResponse.AdInteractionListener mAdInteractionListener, boolean isNativeExpress) {
        mExpressResponse = expressResponse;
        setAdPlaceId(adPlaceId);
        this.mAdInteractionListener = mAdInteractionListener;
        this.isNativeExpress = isNativeExpress;
        mContext = context;
    }

    public BaiduYoYoAd(Context mContext, String adPlaceId, NativeResponse nativeResponse, NativeResponse.AdInteractionListener mAdInteractionListener, boolean isNativeExpress) {
        this.mNativeResponse = nativeResponse;
        setAdPlaceId(adPlaceId);
        this.mAdInteractionListener = mAdInteractionListener;
        this.isNativeExpress = isNativeExpress;
        this.mContext = mContext;
    }

    /**
     * No listener is given, so events reach only the Callbacks unless setAdInteractionListener is
     * called later.
     */
    public BaiduYoYoAd(Context mContext, String adPlaceId, NativeResponse mNativeResponse, boolean isNativeExpress) {
        this.mNativeResponse = mNativeResponse;
        setAdPlaceId(adPlaceId);
        this.isNativeExpress = isNativeExpress;
        this.mContext = mContext;
    }

    /**
     * Reward video ad; place id, listener and context stay null, so only show() and the Callbacks
     * apply to it.
     */
    BaiduYoYoAd(RewardVideoAd rewardVideoAd) {

        mRewardVideoAd = rewardVideoAd;

    }

    /**
     * Interstitial ad; like the reward constructor, only show() uses it.
     */
    BaiduYoYoAd(ExpressInterstitialAd expressInterstitialAd) {
        mExpressInterstitialAd = expressInterstitialAd;

    }


    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestSuccessTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @Override
    public long getRequestSuccessTime() {
        return requestTime;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    @Override
    public void addCallback(Callback callback) {

        this.mCallbacks.add(callback);
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public void onAdClicked(ViewGroup container, View... clickViews) {
        exposure(container);
    }

    @Override
    public void bindMediaView(YoYoMediaView mediaView) {

    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {

    }


    @Override

    public void bindDislike(Activity activity, DislikeInteractionCallback iDislikeCallback) {
        if (iDislikeCallback != null && mNativeResponse != null && mNativeResponse instanceof XAdNativeResponse) {
            XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) mNativeResponse;
            xAdNativeResponse.setAdDislikeListener(new NativeResponse.AdDislikeListener() {
                @Override
                public void onDislikeClick() {
                    if (iDislikeCallback != null) {
                        iDislikeCallback.onSelected(0, "", false);
                    }
                }
            });
        }
    }


    @Override
    public void exposure(View container) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        if (mNativeResponse != null) {
            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();

            // The container is the sole click view, and no creative views are passed.
            clickViews.add(container);

            mNativeResponse.registerViewForInteraction(container, clickViews, creativeViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.onADExposed();
                    }
                    setAdShow(sdkInfo, requestCode, requestId);
                }

                @Override
                public void onADExposureFailed(int i) {
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.onADExposureFailed(i);
                    }
                    // The SDK error code goes to the listener, but the Callbacks get only a fixed
                    // message.
                    setAdFail(sdkInfo, requestCode, requestId, "onADExposureFailed");
                }

                @Override
                public void onADStatusChanged() {
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.onADStatusChanged();
                    }
                }

                @Override
                public void onAdClick() {
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.onAdClick();
                    }
                    setAdClicked(sdkInfo, requestCode, requestId, null);
                }

                // Union clicks are forwarded to the listener only and never reach the Callbacks.
                @Override
                public void onAdUnionClick() {
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.onAdUnionClick();
                    }
                }
            });

        } else if (mExpressResponse != null) {
            {
                mExpressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    @Override
                    public void onAdClick() {
                        if (mAdInteractionListener != null) {
                            mAdInteractionListener.onAdClick();
                        }
                        setAdClicked(sdkInfo, requestCode, requestId, null);
                    }

                    @Override
                    public void onAdExposed() {
                        if (mAdInteractionListener != null) {
                            mAdInteractionListener.onADExposed();
                        }
                        setAdShow(sdkInfo, requestCode, requestId);

                    }

                    // A render failure is reported as an exposure failure: the code is forwarded,
                    // and the SDK message s is dropped.
                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        if (mAdInteractionListener != null) {
                            mAdInteractionListener.onADExposureFailed(i);
                        }
                        setAdFail(sdkInfo, requestCode, requestId, "onADExposureFailed");
                    }

                    // Render success triggers nothing here; the rendered view is read through
                    // getView.
                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {

                    }

                    @Override
                    public void onAdUnionClick() {
                        if (mAdInteractionListener != null) {
                            mAdInteractionListener.onAdUnionClick();
                        }
                    }
                });
                // The listener is set before render() so render and exposure events from this call
                // have a receiver.
                mExpressResponse.render();
            }
        }
    }

    @Override
    public String getActionType() {
        if (mNativeResponse != null && mNativeResponse.isNeedDownloadApp()) {
            return "点击下载";
        } else {
            return "点击查看";
        }
    }

    @Override
    public String getAdPlaceId() {
        return adPlaceId;
    }

    @Override
    public int getAdType() {
        return adType;
    }


    @Override
    public String getBrandName() {
        if (mNativeResponse != null) {
            return StringUtil.notNull(mNativeResponse.getBrandName(), "百度");
        }
        return null;
    }

    @Override
    public String getButtonText() {
        if (mNativeResponse != null) {
            return mNativeResponse.getActButtonString();
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (mNativeResponse != null) {
            return mNativeResponse.getDesc();
        }
        return null;
    }

    @Override
    public String getEcpm() {
        return null;
    }

    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public String getIconUrl() {
        if (mNativeResponse != null) {
            return mNativeResponse.getIconUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl1() {
        if (mNativeResponse != null) {
            String imgUrl = mNativeResponse.getImageUrl();
            if (TextUtils.isEmpty(imgUrl) && !ListUtils.isEmpty(mNativeResponse.getMultiPicUrls())) {
                imgUrl = mNativeResponse.getMultiPicUrls().get(0);
            }
            return imgUrl;
        }
        return null;
    }

    @Override
    public String getImgUrl2() {
        if (mNativeResponse != null && mNativeResponse.getMultiPicUrls() != null && mNativeResponse.getMultiPicUrls().size() > 1) {
            return mNativeResponse.getMultiPicUrls().get(1);
        }
        return null;
    }

    @Override
    public String getImgUrl3() {
        if (mNativeResponse != null && mNativeResponse.getMultiPicUrls() != null && mNativeResponse.getMultiPicUrls().size() > 2) {
            return mNativeResponse.getMultiPicUrls().get(2);
        }
        return null;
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
        if (mNativeResponse != null) {
            if (mNativeResponse.getAdMaterialType().equals(NativeResponse.MaterialType.VIDEO.getValue())) {
                return 1;
            } else if (mNativeResponse.getAdMaterialType().equals(NativeResponse.MaterialType.NORMAL.getValue())) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public int getSource() {
        return 1;
    }

    @Override
    public String getSourceName() {
        return "BAIDU";
    }

    @Override
    public String getTitle() {
        if (mNativeResponse != null) {
            return mNativeResponse.getTitle();
        }
        return null;
    }

    @Override
    public View getView() {

        if (mExpressResponse != null && mContext != null) {
            return mExpressResponse.getExpressAdView();
        }

        return null;
    }

    @Override
    public boolean isNativeExpress() {
        return isNativeExpress && mExpressResponse != null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void release() {
        if (mNativeResponse != null) {
            mNativeResponse = null;
        }

        if (mExpressResponse != null) {
            mExpressResponse = null;
        }

        if (mAdInteractionListener != null) {
            mAdInteractionListener = null;
        }

        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }

        if (mExpressInterstitialAd != null) {
            mExpressInterstitialAd = null;
        }

        mContext = null;
    }

    /**
     * Fans the event out in list order. Adding a Callback from inside a callback would modify the
     * ArrayList during iteration and throw ConcurrentModificationException; the same holds for the
     * other set* fan-outs.
     */
    public void setAdClicked(SdkInfo sdkInfo, int typeCode, long reqId, View view) {

        for (Callback mCallback : mCallbacks) {
            if (mCallback != null) {
                mCallback.onAdClick(sdkInfo, typeCode, reqId, view);
            }
        }

    }

    /**
     * Nothing in this class fires dismissal; callers that observe it call this fan-out.
     */
    public void setAdDismissed(SdkInfo sdkInfo, int typeCode, long reqId) {
        for (Callback mCallback : mCallbacks) {
            if (mCallback != null) {
                mCallback.adDismissed(sdkInfo, typeCode, reqId);
            }
        }
    }

    public void setAdFail(SdkInfo sdkInfo, int typeCode, long reqId, String msg) {
        for (Callback mCallback : mCallbacks) {
            if (mCallback != null) {
                mCallback.adFail(sdkInfo, typeCode, reqId, msg);
            }
        }
    }

    public void setAdInteractionListener(NativeResponse.AdInteractionListener mAdInteractionListener) {
        this.mAdInteractionListener = mAdInteractionListener;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdShow(SdkInfo sdkInfo, int typeCode, long reqId) {
        for (Callback mCallback : mCallbacks) {
            if (mCallback != null) {
                mCallback.adShow(sdkInfo, typeCode, reqId);
            }
        }
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Reward verification is likewise fired by callers, not by show().
     */
    public void setRewardVerify(SdkInfo sdkInfo, int typeCode, long reqId) {
        for (Callback mCallback : mCallbacks) {
            if (mCallback != null) {

                mCallback.onRewardVerify(sdkInfo, typeCode, reqId);
            }
        }
    }


    @Override
    public boolean show(Activity activity) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            mRewardVideoAd.show();
            return true;
        } else if (mExpressInterstitialAd != null && mExpressInterstitialAd.isReady()) {
            mExpressInterstitialAd.show(activity);
            return true;
        } else {

            return false;
        }
    }
}
