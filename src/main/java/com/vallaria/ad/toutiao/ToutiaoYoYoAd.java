/*
 * Wraps a single ad object from the ad SDK (a feed ad, a template (express) ad, a full-screen
 * video or a reward video) behind the YoYoAd interface, so host code can read its texts and
 * images, bind views and show it. Each constructor stores at most one of those ad objects. Most
 * getters check which field is non-null and fall back to an empty string, null or -1. Host
 * listeners collected in mCallbacks are fired by the setAd* and setRewardVerify methods, while SDK
 * click and show events are forwarded to the IAdClick. A typical order is construct, setSdkInfo
 * and the request setters, onAdClicked or exposure or show, then release.
 */
package com.vallaria.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.vallaria.ad.R;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.CommonTTADClickListener;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 穿山甲
 *
 */
public class ToutiaoYoYoAd implements YoYoAd {

    private final String TAG = "ToutiaoYoYoAd";
    private Context mContext;   // Context
    private TTFeedAd mTTFeedAd; // 头条的广告类
    private TTNativeExpressAd mTTNativeExpressAd; // 模板广告类
    private FrameLayout mAdContent;  // 广告内容试图
    private YoYoAd.DownloadCallBack mDownloadCallBack;   // 下载回调

    /**
     * Notified in insertion order by the five dispatch methods. Nothing is filtered, so a callback
     * added twice receives each event twice; null entries are skipped only at dispatch time.
     */
    private List<YoYoAd.Callback> mCallbacks = new ArrayList<>(); // 回调监听集合
    /**
     * Receives the click and show events forwarded from the SDK listeners set up in handleClick.
     * It may be null, in which case those events are only logged.
     */
    private IAdClick mIAdClick;

    /**
     * Stored by setAdType and returned by getAdType; nothing in this class interprets the value.
     */
    private int adType = 0;

    private String adPlaceId; // 广告位ID
    private long requestId; // 广告请求id
    private long requestTime; // 广告请求成功时间
    private SdkInfo sdkInfo;    // 广告供应商信息
    private TTFullScreenVideoAd mFullScreenVideoAd;    // 穿山甲全屏广告
    /**
     * Returned by getSource. The value 3 (also the default) makes getSourceName return "TOU_TIAO";
     * any other value gives the other label.
     */
    private int mAdSource = 3;

    /**
     * Played by show() only when no full-screen video ad is held.
     */
    private TTRewardVideoAd ttRewardVideoAd;

    /**
     * Template ad constructor: getView returns this ad's express view, and exposure renders it.
     */
    public ToutiaoYoYoAd(Context context, TTNativeExpressAd ad, String placeId, int source, IAdClick iAdClick) {
        mContext = context;
        mTTNativeExpressAd = ad;
        mIAdClick = iAdClick;
        mAdSource = source;
        setAdPlaceId(placeId);
    }

    /**
     * Full-screen constructor: no click handler is stored, so only show(), the dispatchers and the
     * plain getters apply.
     */
    public ToutiaoYoYoAd(Context context, TTFullScreenVideoAd ad, String placeId, int source) {
        mContext = context;
        mFullScreenVideoAd = ad;
        mAdSource = source;
        setAdPlaceId(placeId);
    }

    /**
     * Reward video constructor: show() plays this ad only if mFullScreenVideoAd is null, which
     * holds for objects built here.
     */
    public ToutiaoYoYoAd(Context context, TTRewardVideoAd ad, String placeId, int source) {
        mContext = context;
        ttRewardVideoAd = ad;
        mAdSource = source;
        setAdPlaceId(placeId);
    }


    /**
     * Feed ad constructor: the text, image, logo, download and click-binding methods all read from
     * this ad.
     */
    public ToutiaoYoYoAd(Context context, TTFeedAd ad, String placeId, int source, IAdClick iAdClick) {
        mContext = context;
        mTTFeedAd = ad;
        mIAdClick = iAdClick;
        mAdSource = source;
        setAdPlaceId(placeId);
    }

    /**
     * Holds no ad object, so isValid returns false, getView returns null and getModel returns -1.
     */
    public ToutiaoYoYoAd(Context context, String placeId, int source) {
        mContext = context;
        mAdSource = source;
        setAdPlaceId(placeId);
    }

    /**
     * 点击行为绑定
     */
    private void handleClick(TTNativeAd ad, ViewGroup viewContainer, GMViewBinder gmViewBinder, View... clickViews) {
        // For template ads only a render listener is attached. Other ads register the container
        // and click views with the SDK, and in both cases the feed ad is rendered at the end.
        XLog.d("ToutiaoYoYoAd", "handleClick mContext = " + mContext);
        ArrayList<View> clickList = new ArrayList<>(Arrays.asList(clickViews));
        // Two separate lists built from the same views, so every click view is also registered as
        // a creative view.
        ArrayList<View> creativeList = new ArrayList<>(Arrays.asList(clickViews));
        // Template path: no views are registered here. Clicks and shows come back through the
        // render listener, and a click is reported with mAdContent rather than with the clicked
        // view.
        if (isNativeExpress()) {
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    XLog.d("ToutiaoYoYoAd", "onAdClick");
                    if (mIAdClick != null) {
                        mIAdClick.onAdClick(mAdContent);
                    }
                }

                @Override
                public void onAdShow() {
                    XLog.d("ToutiaoYoYoAd", "onAdShow");
                    if (mIAdClick != null) {
                        mIAdClick.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    // A render failure is only logged; neither mIAdClick nor mCallbacks hear about
                    // it.
                    XLog.d("ToutiaoYoYoAd", "onRenderFail errorMsg = " + s);
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    Log.e(TAG, "onRenderSuccess ");
                }
            });
        } else {
            // Uses mContext when it is an Activity that is not finishing; otherwise asks
            // ActivityManager for the current one. For example, an application context always
            // falls back to ActivityManager.
            Activity activity = (mContext instanceof Activity && !((Activity) mContext).isFinishing()) ? (Activity) mContext : ActivityManager.getInstance().getCurrentActivity();
            // The returned activity is checked again, since ActivityManager may return null or a
            // finishing one. Only this overload receives gmViewBinder, which is null when called
            // from the two-argument onAdClicked.
            if (activity != null && !activity.isFinishing()) {
                XLog.d("ToutiaoYoYoAd", "onAdCreativeClick Activity");
                ad.registerViewForInteraction(activity, viewContainer, clickList, creativeList, new ArrayList<>(), new CommonTTADClickListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // Plain clicks and creative clicks both map to mIAdClick.onAdClick, so the
                        // host cannot tell them apart.
                        super.onAdClicked(view, ad);
                        XLog.d("ToutiaoYoYoAd", "onAdClicked");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        super.onAdCreativeClick(view, ad);
                        XLog.d("ToutiaoYoYoAd", "onAdCreativeClick");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        super.onAdShow(ad);
                        XLog.d("ToutiaoYoYoAd", "onAdShow");
                        if (mIAdClick != null) {
                            mIAdClick.onAdShow();
                        }
                    }
                }, gmViewBinder);
            } else {
                // Without a live activity the overload without an activity is used, so any
                // gmViewBinder passed in is dropped here.
                XLog.d("ToutiaoYoYoAd", "onAdCreativeClick not Activity");
                ad.registerViewForInteraction(viewContainer, clickList, creativeList, new CommonTTADClickListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        super.onAdClicked(view, ad);
                        XLog.d("ToutiaoYoYoAd", "onAdClicked");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        super.onAdCreativeClick(view, ad);
                        XLog.d("ToutiaoYoYoAd", "onAdCreativeClick");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        super.onAdShow(ad);
                        XLog.d("ToutiaoYoYoAd", "onAdShow");
                        if (mIAdClick != null) {
                            mIAdClick.onAdShow();
                        }
                    }
                });
            }

        }
        // Runs after the listeners above are attached, on the template and non-template paths
        // alike.
        if (mTTFeedAd != null) {
            mTTFeedAd.render();
        }

    }

    @Override
    public void addCallback(Callback callback) {
        // No null or duplicate check is made here.
        mCallbacks.add(callback);
    }

    /**
     * Empties the container and gives it the fixed id before anything is added. A VideoView is
     * added only for a feed ad whose getModel() is 1 and whose custom video has a non-empty URL;
     * otherwise the container stays empty.
     */
    public void addMediaView(YoYoMediaView mMediaView) {
        if (mMediaView == null) {
            return;
        }
        mMediaView.removeAllViews();
        mMediaView.setId(R.id.gm_media_view);

        if (mTTFeedAd != null) {
            // 1 表示视频广告
            if (getModel() == 1) {
                if (mTTFeedAd.getCustomVideo() != null) {
                    String videoUrl = mTTFeedAd.getCustomVideo().getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        playAdVideo(mMediaView, videoUrl);
                    }
                }
            }
        }
    }

    @Override
    public void bindDislike(Activity activity, final DislikeInteractionCallback iDislikeCallback) {
        // The host callback is registered on whichever of the feed ad and the template ad is held.
        // A null activity or a null callback registers nothing.
        if (activity != null && mTTFeedAd != null) {
            if (iDislikeCallback != null) {
                mTTFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        XLog.d("ToutiaoYoYoAd", "bindDislike onCancel");
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onCancel();
                        }
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        XLog.d("ToutiaoYoYoAd", "bindDislike 点击 " + value);
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onSelected(position, value, enforce);
                        }
                        // Once a dislike reason is selected, the ad view is pulled out of its parent so
                        // the dismissed ad disappears; any exception there is only logged so the
                        // host callback already made stands.
                        try {
                            View view = getView();
                            if (view != null && view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        } catch (Exception exception) {
                            XLog.d("ToutiaoYoYoAd", "bindDislike onSelected Exception = " + exception);
                        }
                    }

                    @Override
                    public void onShow() {
                        XLog.d("ToutiaoYoYoAd", "bindDislike onShow");
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onShow();
                        }
                    }
                });
            }
        }
        // Template branch, independent of the feed branch above. The handlers inside repeat the
        // feed branch: forward the event, then on a selection detach getView() from its parent,
        // logging any exception.
        if (activity != null && mTTNativeExpressAd != null) {
            if (iDislikeCallback != null) {
                mTTNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        XLog.d("ToutiaoYoYoAd", "bindDislike onCancel");
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onCancel();
                        }
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        XLog.d("ToutiaoYoYoAd", "bindDislike 点击 " + value);
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onSelected(position, value, enforce);
                        }
                        try {
                            View view = getView();
                            if (view != null && view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        } catch (Exception exception) {
                            XLog.d("ToutiaoYoYoAd", "bindDislike onSelected Exception = " + exception);
                        }
                    }

                    @Override
                    public void onShow() {
                        XLog.d("ToutiaoYoYoAd", "bindDislike onShow");
                        if (iDislikeCallback != null) {
                            iDislikeCallback.onShow();
                        }
                    }
                });
            }
        }
    }

    /**
     * Empty body: nothing is bound for this ad; addMediaView is the method that fills a media
     * view.
     */
    @Override
    public void bindMediaView(YoYoMediaView mediaView) {

    }

    /**
     * Stamps the show start time and renders a template ad. The view argument is never read, and
     * feed ads are rendered in handleClick instead.
     */
    @Override
    public void exposure(View view) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.render();
        }
    }

    @Override
    public String getActionType() {
        // Interaction type 4 on a feed ad gives "点击下载" (click to download). Any other type, or any
        // non-feed ad, gives "点击查看" (click to view).
        if (mTTFeedAd != null && mTTFeedAd.getInteractionType() == 4) {
            return "点击下载";
        }
        return "点击查看";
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
        if (mTTFeedAd != null) {
            // "头条" is passed to StringUtil.notNull as the fallback for the ad's source name.
            // Non-feed ads get an empty string.
            return StringUtil.notNull(mTTFeedAd.getSource(), "头条");
        }
        return "";
    }

    @Override
    public String getButtonText() {
        // Like the other text getters, this returns "" for template and video ads.
        if (mTTFeedAd != null) {
            return mTTFeedAd.getButtonText();
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (mTTFeedAd != null) {
            return mTTFeedAd.getDescription();
        }
        return "";
    }

    @Override
    public String getEcpm() {
        // eCPM is not tracked: this returns null, and setEcpm discards its argument.
        return null;
    }

    @Override
    public String getIconUrl() {
        // A feed ad without an icon also yields "".
        if (mTTFeedAd != null&&mTTFeedAd.getIcon()!=null) {
            return mTTFeedAd.getIcon().getImageUrl();
        }
        return "";
    }

    @Override
    public String getImgUrl1() {
        if (mTTFeedAd != null&&mTTFeedAd.getImageList()!=null) {
            // Returns the first image's URL, or the icon URL when the list is empty. For example,
            // an empty list with no icon gives "" via getIconUrl.
            return mTTFeedAd.getImageList().size() > 0 ? mTTFeedAd.getImageList().get(0).getImageUrl() : getIconUrl();
        }
        return "";
    }

    @Override
    public String getImgUrl2() {
        if (mTTFeedAd != null&&mTTFeedAd.getImageList()!=null) {
            // Needs at least two images; a list of one gives "". getImgUrl3 follows the same rule
            // with a third image.
            return mTTFeedAd.getImageList().size() > 1 ? mTTFeedAd.getImageList().get(1).getImageUrl() : "";
        }
        return "";
    }

    @Override
    public String getImgUrl3() {
        if (mTTFeedAd != null&&mTTFeedAd.getImageList()!=null) {
            return mTTFeedAd.getImageList().size() > 2 ? mTTFeedAd.getImageList().get(2).getImageUrl() : "";
        }
        return "";
    }

    @Override
    public Bitmap getLogo() {
        if (mTTFeedAd != null) {
            // Only feed ads supply a logo bitmap; getLogoUrl below always returns null.
            return mTTFeedAd.getAdLogo();
        }
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    /**
     * 广告类型：1 视频，2 其他，-1 未知
     */
    @Override
    public int getModel() {
        // Image modes 5 and 15 map to 1 (video), -1 maps to -1, and every other mode maps to 2.
        // The feed ad is checked before the template ad; video ads and empty wrappers give -1. For
        // example, a feed ad in mode 15 gives 1, so addMediaView tries to play its custom video.
        if (mTTFeedAd != null) {
            if (mTTFeedAd.getImageMode() == 5 || mTTFeedAd.getImageMode() == 15) {
                return 1;
            } else if (mTTFeedAd.getImageMode() == -1) {
                return -1;
            } else {
                return 2;
            }
        } else if (mTTNativeExpressAd != null) {
            if (mTTNativeExpressAd.getImageMode() == 5 || mTTNativeExpressAd.getImageMode() == 15) {
                return 1;
            } else if (mTTNativeExpressAd.getImageMode() == -1) {
                return -1;
            } else {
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
        return requestTime;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public String getSdkVersion() {
        // Reads the version from the SDK's global ad manager, not from the ad this wrapper holds.
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public int getSource() {
        return mAdSource;
    }

    @Override
    public String getSourceName() {
        return mAdSource == 3 ? "TOU_TIAO" : "GroMore";
    }

    @Override
    public String getTitle() {
        if (mTTFeedAd != null) {
            return mTTFeedAd.getTitle();
        }
        return "";
    }

    @Override
    public View getView() {
        // A feed ad's view takes precedence over a template ad's view. bindDislike uses this to
        // detach the view, and isNativeExpress uses it as a fallback.
        if (mTTFeedAd != null) {
            return mTTFeedAd.getAdView();
        }
        if (mTTNativeExpressAd != null) {
            return mTTNativeExpressAd.getExpressAdView();
        }
        return null;
    }

    /**
     * 是否是模板广告
     */
    @Override
    public boolean isNativeExpress() {
        // When the feed ad has a mediation manager, its isExpress answer decides. Otherwise any ad
        // that yields a view counts as a template ad. For example, a template-ad wrapper skips the
        // first branch, getView returns its express view, and the result is true.
        if (mTTFeedAd != null && mTTFeedAd.getMediationManager() != null) {
            boolean isExpress = mTTFeedAd.getMediationManager().isExpress();
            XLog.d(TAG, "isNativeExpress = " + isExpress);
            return isExpress;
        } else {
            XLog.d(TAG, "isNativeExpress getMediationManager is null");
            if (getView() != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean isValid() {
        // True while any one of the four ad references is held.
        return mTTFeedAd != null || mTTNativeExpressAd != null || mFullScreenVideoAd != null || ttRewardVideoAd != null;
    }

    @Override
    public void onAdClicked(ViewGroup viewGroup, View... views) {
        // Only feed ads with a non-null container take part; for other ads the call does nothing.
        // Any Throwable raised during SDK registration is logged and not rethrown to the caller.
        if (mTTFeedAd != null && viewGroup != null) {
            try {
                handleClick(mTTFeedAd, viewGroup, null, views);
            } catch (Throwable throwable) {
                XLog.e(TAG, "onAdClicked Throwable = " + throwable);
            }
        }
    }

    @Override
    public void release() {
        // Feed and template ads are destroyed and then nulled, and the full-screen reference is
        // dropped without a destroy call. Afterwards most getters fall back to their empty values
        // and getView returns null.
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
            mTTNativeExpressAd = null;
        }
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd = null;
        }
        sdkInfo = null;
        mContext = null;
        mAdContent = null;
    }

    public void setAdClicked(SdkInfo sdk, int adType, long requestSuccessTime, View view) {
        // The arguments are passed through as given, not taken from this object's sdkInfo, adType
        // or requestTime fields. The other dispatchers below follow the same pattern.
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdk, adType, requestSuccessTime, view);
            }
        }
    }

    /**
     * Forwards a dismissal to every registered callback in order, skipping null entries.
     */
    public void setAdDismissed(SdkInfo sdk, int adType, long requestSuccessTime) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adDismissed(sdk, adType, requestSuccessTime);
            }
        }
    }

    /**
     * Forwards the failure message unchanged to every registered callback.
     */
    public void setAdFail(SdkInfo sdk, int adType, long requestSuccessTime, String errorMsg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(sdk, adType, requestSuccessTime, errorMsg);
            }
        }
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * Forwards a show event; unlike exposure and show(), it does not stamp sdkInfo's show start
     * time.
     */
    public void setAdShow(SdkInfo sdk, int adType, long requestSuccessTime) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adShow(sdk, adType, requestSuccessTime);
            }
        }
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
        // A download listener is attached only for feed ads; for any other ad the given callback
        // is logged and never used. Each SDK state maps to one DownloadCallBack method, except
        // idle, which is only logged.
        XLog.d("ToutiaoYoYoAd", "setDownloadCallBack downloadCallBack = " + downloadCallBack + ", mTTFeedAd = " + mTTFeedAd);
        if (mTTFeedAd != null) {
            mTTFeedAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onDownloadActive(long l, long l1, String s, String bundleName) {
                    XLog.d("ToutiaoYoYoAd", "下载中，点击暂停");
                    // Called each time the SDK reports the download as active, so onStartDownload
                    // may fire more than once for one download.
                    if (downloadCallBack != null) {
                        downloadCallBack.onStartDownload();
                    }
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    XLog.e("ToutiaoYoYoAd", "下载失败，点击重新下载");
                    if (downloadCallBack != null) {
                        downloadCallBack.onDownloadFailed();
                    }
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    XLog.e("ToutiaoYoYoAd", "点击安装");
                    if (downloadCallBack != null) {
                        downloadCallBack.onDownloadFinished();
                    }
                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    XLog.e("ToutiaoYoYoAd", "下载暂停，点击继续");
                    if (downloadCallBack != null) {
                        downloadCallBack.onDownloadPaused();
                    }
                }

                @Override
                public void onIdle() {
                    XLog.d("ToutiaoYoYoAd", "点击开始下载");
                }

                @Override
                public void onInstalled(String s, String s1) {
                    XLog.e("ToutiaoYoYoAd", "安装完成，点击图片打开");
                    if (downloadCallBack != null) {
                        downloadCallBack.onInstalled();
                    }
                }
            });
        }
    }

    @Override
    public void setEcpm(String ecpm) {

    }

    public void setIAdClick(IAdClick iAdClick) {
        mIAdClick = iAdClick;
    }

    @Override
    public void setRequestId(long requestId) {

        // Stored for getRequestId only; it is not passed along with any event.
        this.requestId = requestId;
    }

    @Override
    public void setRequestSuccessTime(long requestSuccessTime) {
        this.requestTime = requestSuccessTime;
    }

    /**
     * Forwards a reward verification to every callback; nothing in this class checks that a reward
     * ad is held.
     */
    public void setRewardVerify(SdkInfo sdk, int adType, long requestSuccessTime) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdk, adType, requestSuccessTime);
            }
        }
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    @Override
    public boolean show(Activity activity) {
        // The start time is stamped before the attempt, even when nothing can be shown and false
        // is returned.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }

        XLog.d("ToutiaoYoYoAd", "show activity = " + activity);
        // A full-screen ad takes precedence over a reward ad. true means the SDK show call was
        // made, not that the ad was actually displayed.
        if (mFullScreenVideoAd != null) {
            XLog.d("ToutiaoYoYoAd", "show FullScreenVideoAd");
            mFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            return true;
        } else if (ttRewardVideoAd != null) {
            XLog.d("ToutiaoYoYoAd", "show RewardVideoAd");
            this.ttRewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
        XLog.d("ToutiaoYoYoAd", "show failed");
        return false;
    }

    /**
     * Adds a VideoView that fills the container (-1, -1 are MATCH_PARENT) and reports start, error
     * and finish to the feed ad's custom video reporter. Any exception is logged and swallowed.
     */
    private void playAdVideo(ViewGroup contentVideo, String videoUrl) {
        try {
            VideoView videoView = new VideoView(mContext);
            contentVideo.addView(videoView, -1, -1);
            TTFeedAd.CustomizeVideo customVideoReporter = mTTFeedAd.getCustomVideo();
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    if (customVideoReporter != null) {
                        customVideoReporter.reportVideoError(videoView.getCurrentPosition(), i, i1);
                    }
                    // Returning false leaves the error unhandled by this listener, so VideoView
                    // falls back to its own default error handling.
                    return false;
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (customVideoReporter != null) {
                        customVideoReporter.reportVideoFinish();
                    }
                }
            });

            // Playback begins as soon as the view is added, and the start is reported right after
            // start() returns rather than when frames actually appear.
            videoView.start();
            customVideoReporter.reportVideoStart();
        } catch (Exception exception) {
            Log.e(TAG, "playAdVideo Exception " + exception);
        }
    }

    /**
     * Same as the two-argument onAdClicked, but forwards gmViewBinder to handleClick. The binder
     * only takes effect when a live Activity is found there.
     */
    public void onAdClicked(ViewGroup viewGroup, GMViewBinder gmViewBinder, View... views) {
        if (mTTFeedAd != null && viewGroup != null) {
            try {
                handleClick(mTTFeedAd, viewGroup, gmViewBinder, views);
            } catch (Throwable throwable) {
                XLog.e(TAG, "onAdClicked Throwable = " + throwable);
            }
        }
    }
}
