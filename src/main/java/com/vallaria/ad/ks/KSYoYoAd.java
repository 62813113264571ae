/*
 * Wraps one loaded ad from the ad library behind YoYoAd, chosen by which constructor ran: exactly
 * one of the feed, native, full-screen video or reward video fields is set, and each method checks
 * which is non-null to decide what to do. Feed events reach the IAdClick only after setIAdClick
 * installs a listener. Native events reach it only after onAdClicked or exposure registers views.
 * Both listeners read mIAdClick when an event fires, not when they are installed. The set* methods
 * fan events out to every Callback added with addCallback, and release drops all ad references.
 */
package com.vallaria.ad.ks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * One Kuaishou ad: an express feed ad (its view), a self-render native ad (its content, with the
 * host's views registered on exposure), or a full-screen or reward video (shown with show).
 * Show and click of feed and native ads reach the factory through the IAdClick.
 */
public class KSYoYoAd implements YoYoAd {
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
     * Needed only to build the feed view in getView.
     */
    private final Context mContext;
    /**
     * Only one of these four is set by a constructor, so at most one kind of behaviour is active
     * for an instance.
     */
    private KsFeedAd mFeedAd;
    private KsNativeAd mNativeAd;
    private KsFullScreenVideoAd mFullScreenVideoAd;
    private KsRewardVideoAd mRewardVideoAd;
    private IAdClick mIAdClick;
    /**
     * Starts as "" so getEcpm returns an empty string, not null, until setEcpm is called.
     */
    private String mEcpm = "";
    /**
     * Built on the first getView call and cached, so later calls return the same view; it stays
     * null for non-feed ads.
     */
    private View mFeedView;

    public KSYoYoAd(Context context, String adPlaceId, KsFeedAd ad) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mFeedAd = ad;
    }

    public KSYoYoAd(Context context, String adPlaceId, KsNativeAd ad) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mNativeAd = ad;
    }

    public KSYoYoAd(Context context, String adPlaceId, KsFullScreenVideoAd ad) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mFullScreenVideoAd = ad;
    }

    public KSYoYoAd(Context context, String adPlaceId, KsRewardVideoAd ad) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mRewardVideoAd = ad;
    }

    /**
     * The feed ad's show and click are passed on as soon as the listener is set.
     */
    public void setIAdClick(IAdClick iAdClick) {
        // Stored before the listener is installed; the listener looks the field up at event time,
        // so a later call retargets both feed and native events, and null stops forwarding.
        mIAdClick = iAdClick;
        // Only the feed ad gets its listener here; a native ad gets its listener in onAdClicked
        // instead.
        if (mFeedAd != null) {
            mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (mIAdClick != null) {
                        // Reports the cached feed view, which is still null if the host has not
                        // called getView yet.
                        mIAdClick.onAdClick(mFeedView);
                    }
                }

                @Override
                public void onAdShow() {
                    if (mIAdClick != null) {
                        mIAdClick.onAdShow();
                    }
                }

                // Dislike and download-dialog events are received but not passed on to the
                // IAdClick.
                @Override
                public void onDislikeClicked() {
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });
        }
    }

    @Override
    public String getDescription() {
        // Text content comes only from the native ad; feed and video ads return null here.
        return mNativeAd != null ? mNativeAd.getAdDescription() : null;
    }

    @Override
    public String getIconUrl() {
        return mNativeAd != null ? mNativeAd.getAppIconUrl() : null;
    }

    @Override
    public String getImgUrl1() {
        // The image list is checked for null and emptiness before taking the first entry; with
        // three images the first one's URL is returned, with none the result is null.
        if (mNativeAd != null && mNativeAd.getImageList() != null && !mNativeAd.getImageList().isEmpty()) {
            return mNativeAd.getImageList().get(0).getImageUrl();
        }
        return null;
    }

    @Override
    public String getTitle() {
        return mNativeAd != null ? mNativeAd.getAppName() : null;
    }

    @Override
    public String getButtonText() {
        // Unlike the other text getters, this returns "" rather than null when no native ad is
        // held.
        return mNativeAd != null ? mNativeAd.getActionDescription() : "";
    }

    @Override
    public String getEcpm() {
        return mEcpm;
    }

    @Override
    public void setEcpm(String ecpm) {
        mEcpm = ecpm;
    }

    @Override
    public boolean isValid() {
        // True while any one of the four ads is held; release nulls all four, so it becomes false.
        return mFeedAd != null || mNativeAd != null || mFullScreenVideoAd != null || mRewardVideoAd != null;
    }

    @Override
    public View getView() {
        // Built only for a feed ad and only once; for other kinds the cached field stays null and
        // null is returned.
        if (mFeedAd != null && mFeedView == null) {
            mFeedView = mFeedAd.getFeedView(mContext);
        }
        return mFeedView;
    }

    @Override
    public boolean isNativeExpress() {
        // True for every kind except the native ad, including the two video kinds.
        return mNativeAd == null;
    }

    /**
     * Registers the host's views of a native ad; its show and click then reach the IAdClick.
     */
    @Override
    public void onAdClicked(ViewGroup group, View... views) {
        // Nothing is registered without a native ad to register or a container to register it in.
        if (mNativeAd == null || group == null) {
            return;
        }
        // Null entries are dropped and a null array gives an empty list; for example (group, null,
        // button) registers [button] as the click views.
        List<View> clickViews = new ArrayList<>();
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    clickViews.add(view);
                }
            }
        }
        // Each call registers again with a fresh listener, so repeated exposure calls re-register
        // the same ad.
        mNativeAd.registerViewForInteraction(group, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                // Passes on the view the library reports as clicked, not the container.
                if (mIAdClick != null) {
                    mIAdClick.onAdClick(view);
                }
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                if (mIAdClick != null) {
                    mIAdClick.onAdShow();
                }
            }

            @Override
            public boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener listener) {
                return false;
            }
        });
    }

    @Override
    public void exposure(View view) {
        // A plain View is ignored; a ViewGroup is registered as its own container and as its only
        // click view.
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
        // Only references are dropped, with no library destroy call; request id, price and
        // callbacks are kept.
        mFeedAd = null;
        mNativeAd = null;
        mFullScreenVideoAd = null;
        mRewardVideoAd = null;
        mFeedView = null;
        sdkInfo = null;
    }

    @Override
    public int getSource() {
        return 10;
    }

    @Override
    public String getSourceName() {
        return "KS";
    }

    /**
     * Shows a full-screen or reward video; feed and native ads are not shown this way.
     */
    @Override
    public boolean show(Activity act) {
        // A null activity shows nothing and reports false.
        if (act == null) {
            return false;
        }
        // Full-screen is checked before reward; since a constructor sets just one, at most one
        // branch matches, each with a default play config.
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd.showFullScreenVideoAd(act, new KsVideoPlayConfig.Builder().build());
            return true;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showRewardVideoAd(act, new KsVideoPlayConfig.Builder().build());
            return true;
        }
        // Reached for feed and native ads and after release.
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
        // No null or duplicate check: a callback added twice is called twice per event, and a null
        // one is skipped when firing.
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
     * Passes on the arguments given, not this ad's own SdkInfo, type or request id, to every
     * callback in the order they were added.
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
