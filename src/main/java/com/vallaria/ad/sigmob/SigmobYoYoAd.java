/*
 * Wraps one Sigmob ad, which may be native ad data, a rewarded video or an interstitial, behind
 * the YoYoAd interface. The setters take in the SDK objects, listener and request data. On the
 * native path, views are first collected as clickable and creative views, media and dislike
 * handling are bound, and exposure then hands everything to the SDK in one call. The video path
 * goes through show instead. The setAd* methods pass each lifecycle event to every registered
 * callback, and release destroys whatever SDK objects are held and drops the views, info and
 * context.
 */
package com.vallaria.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SigmobYoYoAd implements YoYoAd {

    private Context mContext;
    /**
     * Never reassigned or cleared, not even by release, so events can still be dispatched after
     * release; callbacks are kept in registration order and duplicates are allowed.
     */
    private List<YoYoAd.Callback> mCallbacks = new ArrayList<>();
    /**
     * Views that both react to clicks and count as creative; set to null by release, which is why
     * adders check for null.
     */
    private List<View> clickableViews;
    private List<View> creativeViewList;
    private View dislikeView;
    private WindNativeAdData mNativeADData;
    private NativeADEventListener mNativeADEventListener;
    private WindRewardVideoAd mWindRewardedVideoAd;
    private WindInterstitialAd mWindInterstitialAd;
    private long requestId;
    private long requestSuccessTime;
    private SdkInfo sdkInfo;
    private int mAdType;
    private String adPlaceId;

    /**
     * Both view lists start empty here; they only become null again through release.
     */
    public SigmobYoYoAd(Context context, String adPlaceId) {
        this.mContext = context;
        this.adPlaceId = adPlaceId;
        clickableViews = new ArrayList<>();
        creativeViewList = new ArrayList<>();
    }

    @Override
    public void addCallback(YoYoAd.Callback callback) {
        mCallbacks.add(callback);
    }

    /**
     * A clickable view is also appended to the creative list, so it reaches the SDK in both lists;
     * adding the same view twice stores it twice. After release the clickable list is null and the
     * append is skipped.
     */
    public void addClickableView(View clickableView) {
        if (clickableViews != null) {
            clickableViews.add(clickableView);
        }
        addCreativeView(clickableView);
    }

    public void addCreativeView(View creativeView) {
        if (creativeViewList != null) {
            creativeViewList.add(creativeView);
        }
    }

    @Override
    public void bindDislike(Activity activity, final DislikeInteractionCallback iDislikeCallback) {
        if (mNativeADData != null && activity != null && !activity.isFinishing()) {
            mNativeADData.setDislikeInteractionCallback(activity, new WindNativeAdData.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    if (iDislikeCallback != null) {
                        iDislikeCallback.onShow();
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (iDislikeCallback != null) {
                        iDislikeCallback.onSelected(position, value, enforce);
                    }
                }

                @Override
                public void onCancel() {
                    if (iDislikeCallback != null) {
                        iDislikeCallback.onCancel();
                    }
                }
            });
        }
    }

    /**
     * Only one image view is bound, handed to the SDK as a single-element list with 0 as the
     * second argument; the call is skipped once release has cleared the context.
     */
    public void bindImageViews(ImageView imageView) {
        if (mNativeADData != null && mContext != null && imageView != null) {
            mNativeADData.bindImageViews(Collections.singletonList(imageView), 0);
        }
    }

    @Override
    public void bindMediaView(YoYoMediaView yoYoMediaView) {
        if (mNativeADData != null && mContext != null && yoYoMediaView != null) {
            // Clears the container before binding so media views from an earlier bind do not stay
            // alongside the new one.
            yoYoMediaView.removeAllViews();
            try {
                mNativeADData.bindMediaView(yoYoMediaView, new WindNativeAdData.NativeADMediaListener() {
                    @Override
                    public void onVideoLoad() {

                    }

                    @Override
                    public void onVideoError(WindAdError windAdError) {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {

                    }
                });

            } catch (Exception e) {
                // A failing bind is only logged; the container stays empty because it was cleared
                // above.
                XLog.e("Sigmob bindMediaView error");
            }

        }
    }

    @Override
    public void exposure(View rootView) {

        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }

        if (mNativeADData != null && mContext != null) {
            // The lists are passed as they stand at this moment, so clickable, creative and
            // dislike views must all be added before exposure is called.
            mNativeADData.bindViewForInteraction(rootView,
                    clickableViews,
                    creativeViewList,
                    dislikeView,
                    mNativeADEventListener);
        }
    }

    @Override
    public String getActionType() {

        if (mNativeADData != null) {
            mNativeADData.getCTAText();
        }
        return "立即查看";
    }

    @Override
    public String getAdPlaceId() {
        return this.adPlaceId;
    }

    @Override
    public int getAdType() {
        return this.mAdType;
    }


    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getButtonText() {

        if (mNativeADData != null) {
            return mNativeADData.getCTAText();
        }
        return "";
    }

    @Override
    public String getDescription() {

        if (mNativeADData != null) {
            return mNativeADData.getDesc();
        }
        return "";
    }


    @Override
    public String getEcpm() {
        return null;
    }

    @Override
    public String getIconUrl() {

        if(mNativeADData != null) {
            return mNativeADData.getIconUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl1() {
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
    public boolean isNativeExpress() {
        return false;
    }


    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public Bitmap getLogo() {
        if(mNativeADData != null) {
            return mNativeADData.getAdLogo();
        }
        return null;
    }

    @Override
    public int getModel() {

        // Maps the Sigmob ad pattern type to the display model
        if (mNativeADData != null) {
            int ad_pattern_type = mNativeADData.getAdPatternType();
            if (ad_pattern_type == 1) {
                return 1;
            } else if (ad_pattern_type == 2
                    || ad_pattern_type == 3) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public long getRequestSuccessTime() {
        return requestSuccessTime;
    }

    @Override
    public int getSource() {
        return 13;
    }

    @Override
    public String getSourceName() {
        return "SIGMOB";
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public String getSdkVersion() {
        // Reports the version of the Sigmob SDK linked at runtime, not a value stored on this
        // object.
        return WindAds.getVersion();
    }

    @Override
    public String getTitle() {

        if (mNativeADData != null) {
            return mNativeADData.getTitle();
        }
        return "";
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public boolean isValid() {
        return mWindRewardedVideoAd != null || mWindInterstitialAd != null || mNativeADData != null;
    }

    @Override
    public void onAdClicked(ViewGroup view, View... clickViewList) {
        addClickableView(view);
    }

    @Override
    public void release() {
        if (mNativeADData != null) {
            mNativeADData.destroy();
        }
        if (mWindInterstitialAd != null) {
            mWindInterstitialAd.destroy();
        }
        if (mWindRewardedVideoAd != null) {
            mWindRewardedVideoAd.destroy();
        }

        if (clickableViews != null) {
            clickableViews.clear();
            clickableViews = null;
        }

        if (creativeViewList != null) {
            creativeViewList.clear();
            creativeViewList = null;
        }

        if (dislikeView != null) {
            dislikeView = null;
        }

        sdkInfo = null;
        mContext = null;
    }

    /**
     * The five event methods here share the same pattern: call each non-null callback in the order
     * it was added, passing the arguments through unchanged.
     */
    public void setAdClicked(SdkInfo sdkInfo, int adPlaceConfigId, long clickTime, View clickView) {
        for (YoYoAd.Callback listener : mCallbacks) {
            if (listener != null) {
                listener.onAdClick(sdkInfo, adPlaceConfigId, clickTime, clickView);
            }
        }
    }

    public void setAdDismissed(SdkInfo sdkInfo, int adPlaceConfigId, long adDismissTime) {

        for (YoYoAd.Callback listener : mCallbacks) {
            if (listener != null) {
                listener.adDismissed(sdkInfo, adPlaceConfigId, adDismissTime);
            }
        }
    }


    public void setAdFail(SdkInfo sdkInfo, int adPlaceConfigId, long adFailTime, String errorInfo) {
        for (YoYoAd.Callback listener : mCallbacks) {
            if (listener != null) {
                listener.adFail(sdkInfo, adPlaceConfigId, adFailTime, errorInfo);
            }
        }
    }

    public void setAdShow(SdkInfo sdkInfo, int adPlaceConfigId, long showTime) {
        for (YoYoAd.Callback listener : mCallbacks) {
            if (listener != null) {
                listener.adShow(sdkInfo, adPlaceConfigId, showTime);
            }
        }
    }

    public void setRewardVerify(SdkInfo sdkInfo, int adPlaceConfigId, long verifyTime) {
        for (YoYoAd.Callback listener : mCallbacks) {
            if (listener != null) {
                listener.onRewardVerify(sdkInfo, adPlaceConfigId, verifyTime);
            }
        }
    }


    @Override
    public void setAdType(int adType) {
        this.mAdType = adType;
    }


    public void setDislikeView(View dislikeView) {
        this.dislikeView = dislikeView;
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {

    }

    @Override
    public void setEcpm(String ecpm) {

    }

    /**
     * The listener is kept for exposure, which hands it to the SDK along with the views; setting
     * it here alone does not bind anything.
     */
    public void setNativeADData(WindNativeAdData view, NativeADEventListener mNativeADEventListener) {
        this.mNativeADData = view;
        this.mNativeADEventListener = mNativeADEventListener;
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public void setRequestSuccessTime(long successTime) {
        this.requestSuccessTime = successTime;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setWindInterstitialAd(WindInterstitialAd mWindInterstitialAd) {
        this.mWindInterstitialAd = mWindInterstitialAd;
    }

    public void setWindRewardedVideoAd(WindRewardVideoAd mWindRewardedVideoAd) {
        this.mWindRewardedVideoAd = mWindRewardedVideoAd;
    }

    @Override
    public boolean show(Activity activity) {
        try {
            if (mWindRewardedVideoAd != null && mWindRewardedVideoAd.isReady()) {
                mWindRewardedVideoAd.show(null);
                return true;
            } else if (mWindInterstitialAd != null && mWindInterstitialAd.isReady()) {
                mWindInterstitialAd.show(null);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
