/*
 * Adapts one ad loaded through the mbridge SDK to the app's YoYoAd interface. Callers inject the
 * SDK handlers, the native Campaign and the SdkInfo through setters. The object then serves text
 * and image fields from the campaign, registers native click views, and shows whichever
 * full-screen handler is set. SDK events are forwarded to every registered Callback through the
 * set* methods, and release() frees SDK resources and drops the campaign, info and context.
 */
package com.vallaria.ad.mbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MbYoYoAd implements YoYoAd {
    private final String mAdPlaceId;
    private Context mContext;
    private int adType;
    private SdkInfo sdkInfo;
    /**
     * Source for every native text and image getter and for click registration; while it is null
     * those getters return null and addMediaView and onAdClicked do nothing.
     */
    private Campaign campaign;
    private long requestId;
    private long requestSuccessTime;
    private MBRewardVideoHandler mMBRewardVideoHandler;
    private MBInterstitialHandler mInterstitialHandler;
    private MBNativeHandler mMBNativeHandler;
    private MBNativeAdvancedHandler mMbNativeAdvancedHandler;
    private MBNewInterstitialHandler mMbInterstitalVideoHandler;
    /**
     * Listeners are notified in the order they were added; the same callback added twice is called
     * twice, and null entries are skipped during dispatch.
     */
    private List<Callback> mCallbacks;

    public MbYoYoAd(Context context, String adPlaceId) {
        mCallbacks = new ArrayList<>();
        this.mContext = context;
        this.mAdPlaceId = adPlaceId;
    }

    @Override
    public int getSource() {
        return 14;
    }

    @Override
    public String getSourceName() {
        return "Mbridge";
    }

    @Override
    public String getAdPlaceId() {
        return mAdPlaceId;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public void addCallback(Callback callback) {
        //广告回调
        mCallbacks.add(callback);
    }

    @Override
    public View getView() {
        // Only the advanced native handler supplies a view; with just a classic native handler or
        // a full-screen handler set, this returns null.
        View view = null;
        if (mMbNativeAdvancedHandler != null) {
            view = mMbNativeAdvancedHandler.getAdViewGroup();
        }
        return view;
    }

    @Override
    public boolean isValid() {
        // Returns true unconditionally; readiness of the reward and new interstitial handlers is
        // checked only inside show().
        return true;
    }

    @Override
    public String getEcpm() {
        return null;
    }

    @Override
    public void setEcpm(String ecpm) {


    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public void setRequestSuccessTime(long successTime) {
        this.requestSuccessTime = successTime;
    }

    @Override
    public long getRequestSuccessTime() {
        return requestSuccessTime;
    }

    @Override
    public void bindMediaView(YoYoMediaView mYoYoMediaView) {

    }

    /**
     * Fills the app's media container with an SDK media view bound to the campaign; nothing
     * happens if either the container or the campaign is null.
     */
    public void addMediaView(YoYoMediaView mediaView) {
        if (mediaView != null && campaign != null) {
            // Clearing first means repeated calls replace the earlier media view instead of
            // stacking several of them.
            mediaView.removeAllViews();
            mediaView.setICallback(new YoYoMediaView.ICallback() {
                @Override
                public void onResume() {

                }
            });

            // Built from mContext, so this must run before release(), which sets the context to
            // null.
            MBMediaView mbMediaView = new MBMediaView(mContext);
            mbMediaView.setNativeAd(campaign);
            mediaView.addView(mbMediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback dislikeCallback) {

    }

    @Override
    public String getTitle() {
        // The title comes from the campaign's app name and the description from its app
        // description.
        return campaign != null ? campaign.getAppName() : null;
    }

    @Override
    public String getDescription() {
        return campaign != null ? campaign.getAppDesc() : null;
    }

    @Override
    public String getImgUrl1() {
        return campaign != null ? campaign.getImageUrl() : null;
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
    public String getLogoUrl() {
        // Logo and icon both come from the same campaign icon URL, so getLogoUrl and getIconUrl
        // always match.
        return campaign != null ? campaign.getIconUrl() : null;
    }

    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return campaign != null ? campaign.getIconUrl() : null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public String getButtonText() {
        // Returns an empty string rather than null, so callers get blank button text instead of a
        // null check.
        return "";
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void onAdClicked(ViewGroup adView, View... clickViews) {
        // Despite its name, this registers adView and the given click views with the native
        // handler so the SDK can track clicks on them. It requires a native handler, a campaign
        // and a non-null adView. With no varargs the list is empty and registerView is still
        // called.
        if (mMBNativeHandler != null) {
            if (campaign != null && adView != null) {
                List<View> views = Arrays.asList(clickViews);
                if (views != null) {
                    mMBNativeHandler.registerView(adView, views, campaign);
                }
            }
        }
    }

    @Override
    public void exposure(View adViews) {

    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {

    }

    @Override
    public void release() {
        // Native handlers are released, video and bitmap caches are cleared, and the legacy
        // interstitial reference is dropped. The campaign, SdkInfo and context are then set to
        // null, so content getters return null afterwards.
        if (mMbNativeAdvancedHandler != null) {
            mMbNativeAdvancedHandler.release();
        }

        if (mMBNativeHandler != null) {
            mMBNativeHandler.release();
        }

        if (mMBRewardVideoHandler != null) {
            mMBRewardVideoHandler.clearBitmapCache();
            mMBRewardVideoHandler.clearVideoCache();
        }

        if(mInterstitialHandler != null) {
            mInterstitialHandler = null;
        }

        if (mMbInterstitalVideoHandler != null) {
            mMbInterstitalVideoHandler.clearVideoCache();
        }

        if (campaign != null) {
            campaign = null;
        }

        sdkInfo = null;
        mContext = null;
    }

    @Override
    public boolean show(Activity activity) {
        // Tries handlers in a fixed order: reward video if ready, then the legacy interstitial,
        // then the new interstitial if ready. For example, with a reward handler that is not
        // ready, no legacy interstitial and a ready new interstitial, the new interstitial is
        // shown and true is returned.
        boolean show = true;
        if (mMBRewardVideoHandler != null && mMBRewardVideoHandler.isReady()) {
            mMBRewardVideoHandler.show();
        } else if(mInterstitialHandler != null) {
            // This branch is taken whenever the handler is set, with no readiness check, so true
            // here only means show() was called.
            mInterstitialHandler.show();
        } else if (mMbInterstitalVideoHandler != null && mMbInterstitalVideoHandler.isReady()) {
            mMbInterstitalVideoHandler.show();
        } else {
            show = false;
        }
        return show;
    }

    public MBInterstitialHandler getInterstitialHandler() {
        return mInterstitialHandler;
    }

    public void setMBNativeHandler(MBNativeHandler mMBNativeHandler) {
        this.mMBNativeHandler = mMBNativeHandler;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setMBRewardVideoHandler(MBRewardVideoHandler mMBRewardVideoHandler) {
        this.mMBRewardVideoHandler = mMBRewardVideoHandler;
    }

    public void setInterstitialHandler(MBInterstitialHandler mInterstitialHandler) {
        this.mInterstitialHandler = mInterstitialHandler;
    }

    public void setMbNativeAdvancedHandler(MBNativeAdvancedHandler mMbNativeAdvancedHandler) {
        this.mMbNativeAdvancedHandler = mMbNativeAdvancedHandler;
    }

    public void setMbInterstitalVideoHandler(MBNewInterstitialHandler mMbInterstitalVideoHandler) {
        this.mMbInterstitalVideoHandler = mMbInterstitalVideoHandler;
    }

    /**
     * Each set* dispatcher passes its arguments unchanged to every non-null callback. The SdkInfo,
     * type and request id come from the caller, not from this object's fields, so they can differ
     * from getSdkInfo() or getRequestId().
     */
    public void setAdShow(SdkInfo adInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adShow(adInfo, adType, requestId);
            }
        }
    }

    public void setAdFail(SdkInfo adInfo, int adType, long requestId, String errorMessage) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(adInfo, adType, requestId, errorMessage);
            }
        }
    }

    /**
     * The clicked view is passed through as given; it is not taken from getView().
     */
    public void setAdClicked(SdkInfo adInfo, int adType, long requestId, View adView) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(adInfo, adType, requestId, adView);
            }
        }
    }

    public void setAdDismissed(SdkInfo adInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adDismissed(adInfo, adType, requestId);
            }
        }
    }

    /**
     * Reports a verified reward to every listener; it is separate from adDismissed, so listeners
     * can get both, in the order the caller invokes them.
     */
    public void setRewardVerify(SdkInfo adInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(adInfo, adType, requestId);
            }
        }
    }
}
