/*
 * Loads banner, express, feed, full-screen, reward and splash ads through TTAdSdk, with one entry
 * method per ad type. Each method builds an AdSlot, creates a TTAdNative and turns the SDK's load
 * and interaction callbacks into calls on listeners and statistics helpers inherited from
 * EmptyAdFactory. Every request gets a SdkInfo from getAdSdkInfo. It records request start and end
 * times and the retry count. When the ad's mediation manager offers show data at display time, it
 * also records the eCPM, network names, slot id and bidding type. For feed, express and reward
 * ads, a loaded result goes to the listener's adSuccess when the inherited isMain flag is set, and
 * is otherwise stored into map under sort. Loaded ads are kept in fields so that destroy can
 * release them, and each new request of the same kind overwrites its field.
 */
package com.vallaria.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.vallaria.ad.activity.AdActivity;
import com.vallaria.ad.ads.GmYoYoAd;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.RewardVideoBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.confusion.YYBannerAd;
import com.vallaria.ad.confusion.YYRewardVideoAd;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.DensityUtil;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日头条广告
 */
public class TouTiaoAdFactory extends EmptyAdFactory {

    /**
     * Log tag for most XLog calls in this class; the express branch of getExpressAd logs some
     * lines under "LogUtil" instead.
     */
    private static final String TAG = "TouTiaoAdFactory";
    
    /**
     * Raw full-screen ad from the most recent cached load in getInteraction2. That method's
     * interaction listener reads this field when it fires, and destroy only drops the reference.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Raw reward ad from the most recent getRewardVideo load. A later call overwrites it, which is
     * why the reward listeners read the per-request holder arrays rather than this field.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Wrapper built around mttFullVideoAd when a full-screen ad is cached. It is handed to
     * adReady, receives show, click and dismiss events, and is released in destroy.
     */
    private GmYoYoAd mInteractionAd;
    /**
     * Wrapper around mttRewardVideoAd that is passed to adSuccess when the reward ad is the main
     * ad.
     */
    private GmYoYoAd mRewardVideoAd;
    /**
     * Wrappers from the latest feed or express load, in SDK order. Every successful load assigns a
     * new list sized to the result, and destroy releases each entry, then clears and nulls the
     * list.
     */
    private List<YoYoAd> mNativeAdlist;

    /**
     * Screen size in pixels, read once when the factory is built, so later rotation or resizing is
     * not reflected. These are the default or full-screen sizes for the banner, express, feed,
     * full-screen, reward and splash requests.
     */
    private int mWidth = ScreenUtils.getScreenWidth();
    private int mHeight = ScreenUtils.getScreenHeight();

    /**
     * Source value given by the caller. A value of 3 selects the direct express path in
     * getExpressAd and the name "TOU_TIAO" in getSource. Any other value routes express requests
     * to the feed loader and yields "GRO_MORE". The value is also passed into every ad wrapper
     * this class creates.
     */
    private int mAdSource;

    /**
     * Only the source is stored here, because the screen-size fields have already been filled by
     * their initializers after super returns.
     */
    public TouTiaoAdFactory(Context context, int adSource) {
        super(context);
        this.mAdSource = adSource;
    }

    /**
     * Runs the base cleanup first, then releases what this factory loaded: the full-screen
     * wrapper, every feed or express wrapper, and the banner. All steps sit in one try block, so
     * an exception from one release skips the later steps and is only printed. The full-screen ad
     * and the banner activity are dropped as references without any SDK call.
     */
    @Override
    public void destroy() {
        super.destroy();

        try {
            if (mInteractionAd != null){
                mInteractionAd.release();
            }
            // The size check means an empty list is left in place rather than cleared and nulled;
            // only a list holding wrappers goes through release.
            if (mNativeAdlist != null && mNativeAdlist.size() > 0){
                for (YoYoAd ttNativeAd : mNativeAdlist){
                    ttNativeAd.release();
                }
                mNativeAdlist.clear();
                mNativeAdlist = null;
            }

            if (mTTBannerAd != null){
                mTTBannerAd.destroy();
            }

            if (mttFullVideoAd != null){
                mttFullVideoAd = null;
            }

            // Clears the activity kept for the banner dislike callback, so the factory no longer
            // holds it after destroy.
            activity = null;
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Banner from the latest getBanner load. The dislike setup, the slide interval, render, the
     * show callback's eCPM lookup and destroy all go through this field.
     */
    private TTNativeExpressAd mTTBannerAd;
    /**
     * Activity taken from the banner listener for the dislike callback. getInteraction2 and
     * getRewardVideo declare locals with the same name, which hide this field, so those methods
     * never change it.
     */
    private Activity activity;

    /**
     * Loads one express banner. A width of zero or less becomes the screen width. Only a negative
     * height is replaced, by 3/20 of the screen width; for example, a 1080 px wide screen gives
     * 1080 * 3 / 20 = 162 px, while a height of 0 is passed on unchanged. Both sizes go to the
     * slot in dp. The container is hidden and emptied before the request and is shown again only
     * after the banner renders as the main ad.
     */
    @Override
    public void getBanner(int position, final int requestCode, final long requestId, String adPlaceId, final ViewGroup adsParent,
                          int width, int height, int requestTimes, int requestPlace) {
        if (width <= 0){
            width = mWidth;
        }
        if (height < 0){
            height = mWidth * 3 / 20;
        }
        adsParent.setVisibility(View.GONE);
        adsParent.removeAllViews();
        // A single ad is requested. The request id and position travel with the mediation slot as
        // extra objects, and bid notification is switched on. The image size is fixed at 640 by
        // 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(mContext, width),
                        DensityUtil.px2dp(mContext, height))
                .setImageAcceptedSize(640, 320)// 这个参数设置即可，不影响广告的实际宽高
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setBidNotify(true)
                        .build())
                .build();

        // Each loader passes its own constant as the third argument to getAdSdkInfo: 3 here, 2 for
        // feed and express, 5 for full-screen, 6 for reward and 1 for splash. The start time is
        // stamped before the SDK call, so the end time set in any callback measures the whole
        // round trip.
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 3, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // A new TTAdNative is created from the factory context for every banner request; nothing
        // is cached between calls.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // On load failure, records statistic 4 (the value every error path here uses), stamps
            // the end time, and reports the code and message joined by an underscore. For example,
            // code 5 with message "timeout" becomes "5_timeout".
            @Override
            public void onError(int code, String message) {
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdBannerListener != null){
                    mAdBannerListener.adFail(sdkInfo, requestCode, requestId, code + "_" + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list returns here before any listener call, so neither adSuccess
                // nor adFail is sent for that response.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTBannerAd = list.get(0);

                // The dislike callback is attached only when the banner listener can supply an
                // activity. The reason text the user picks is forwarded to adDislikeSelected,
                // while show and cancel are ignored.
                if (mAdBannerListener != null && mAdBannerListener.getActivity() != null){
                    activity = mAdBannerListener.getActivity();
                    mTTBannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String s, boolean b) {
                            if (mAdBannerListener != null){
                                mAdBannerListener.adDislikeSelected(sdkInfo, requestCode, s);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Slide interval of 30 * 1000 milliseconds, that is 30 seconds.
                mTTBannerAd.setSlideIntervalTime(30 * 1000);
                mTTBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        addStatistics(position, 5);
                        if (mAdBannerListener != null){
                            mAdBannerListener.adClick(sdkInfo, requestCode, requestId);
                        }
                    }

                    // Records statistic 3, then copies the eCPM, network name, custom network
                    // name, slot id and bidding type from the mediation manager's show info into
                    // sdkInfo. This copying happens before adShow, so the listener already sees
                    // those values.
                    @Override
                    public void onAdShow(View view, int type) {
                        addStatistics(position, 3);
                        if (mTTBannerAd != null && mTTBannerAd.getMediationManager() != null){
                            MediationAdEcpmInfo showEcpm = mTTBannerAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null){
                                XLog.d(TAG, "Banner onAdShow position = " + position +
                                        ", Ecpm = " + showEcpm.getEcpm() +
                                        ", SdkName = " + showEcpm.getSdkName() +
                                        ", SlotId = " + showEcpm.getSlotId() +
                                        ", ReqBiddingType = " + showEcpm.getReqBiddingType());
                                sdkInfo.setECPM(showEcpm.getEcpm());
                                sdkInfo.setGromoreSource(showEcpm.getSdkName());
                                sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                            }
                        }
                        if (mAdBannerListener != null){
                            mAdBannerListener.adShow(sdkInfo, requestCode, requestId);
                        }
                    }

                    // Render failures use the same statistic and code_message format as load
                    // errors. Because adSuccess is sent right after render is called, a listener
                    // can receive adSuccess followed by this adFail for one banner.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        addStatistics(position, 4);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (mAdBannerListener != null){
                            mAdBannerListener.adFail(sdkInfo, requestCode, requestId, code + "_" + msg);
                        }
                    }

                    // When the callback passes a null view, falls back to the banner's own express
                    // view. For the main ad, the view replaces the container's children and the
                    // container becomes visible. Otherwise the view is wrapped in a YYBannerAd and
                    // stored in map under sort, and the container stays hidden.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (view == null){
                            view = mTTBannerAd.getExpressAdView();
                        }
                        if (view != null){
                            if (isMain){
                                addStatistics(position, 11);
                                adsParent.removeAllViews();
                                adsParent.addView(view);
                                adsParent.setVisibility(View.VISIBLE);
                            } else {
                                map.get(sort).setYYBannerAd(new YYBannerAd(view));
                            }
                        }
                    }
                });
                // adSuccess is sent immediately after render is called, so the listener learns of
                // load success before the render outcome arrives in onRenderSuccess or
                // onRenderFail.
                mTTBannerAd.render();
                if (mAdBannerListener != null){
                    mAdBannerListener.adSuccess(sdkInfo, requestCode, requestId);
                }
            }
        });
    }

    /**
     * Any source other than 3 is handed to the feed loader together with the given width, and that
     * loader replaces a width of zero or less. Source 3 loads express ads directly. Here only a
     * negative width becomes the screen width, so 0 is passed on. At most 3 ads are requested (an
     * adCount of 5 gives 3), and the height is left at 0. Each returned ad is wrapped in a
     * ToutiaoYoYoAd with its own SdkInfo.
     */
    @Override
    public void getExpressAd(final int position, final int requestCode, final long requestId, final String adPlaceId, final int adCount, int width,
                             int requestTimes, int requestPlace) {
        XLog.e(TAG, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId);
        if (mAdSource != 3){
            getNativeAd(position, requestCode, requestId, adCount, adPlaceId, requestTimes, requestPlace, width);
        } else {
            if (width < 0){
                width = mWidth;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlaceId)
                    .setSupportDeepLink(true)
                    .setAdCount(Math.min(adCount, 3))
                    .setExpressViewAcceptedSize(DensityUtil.px2dp(mContext, width), 0)
                    .setImageAcceptedSize(640, 320)// 这个参数设置即可，不影响广告的实际宽高
                    .build();

            // This SdkInfo describes the whole request and is the one passed to adSuccess or
            // adFail. Each ad later gets its own SdkInfo, which shares this start time, so per-ad
            // show data stays separate.
            final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
            final long requestStartTime = System.currentTimeMillis();
            sdkInfo.setRequestStartTime(requestStartTime);
            sdkInfo.setRequestTimes(requestTimes);

            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                // Unlike the banner path, only the message is passed to adFail, without the code;
                // statistic 4 and the end time are recorded as elsewhere.
                @Override
                public void onError(int code, String msg) {
                    XLog.e("LogUtil", "yoyo ad tt fail " + msg);
                    addStatistics(position, 4);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mAdView != null) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    int size = list.size();
                    if (size > 0) {
                        // Every non-empty result replaces mNativeAdlist with a new list sized to
                        // the result, so destroy works on the most recent load.
                        mNativeAdlist = new ArrayList<>(size);
                        for (final TTNativeExpressAd n : list) {
                            // Each ad's SdkInfo copies the request start time and the retry count,
                            // and is stamped with the end time when the loop reaches that ad.
                            final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                            adSdkInfo.setRequestStartTime(requestStartTime);
                            adSdkInfo.setRequestEndTime(System.currentTimeMillis());
                            adSdkInfo.setRequestTimes(requestTimes);
                            final ToutiaoYoYoAd toutiaoYoYoAd = new ToutiaoYoYoAd(mContext, n, adPlaceId, mAdSource, null);
                            toutiaoYoYoAd.setSdkInfo(adSdkInfo);

                            // Clicks and shows go both to the shared mAdView listener and to the
                            // wrapper of this ad, each carrying this ad's own SdkInfo, with
                            // statistic 5 for clicks and 3 for shows.
                            n.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    addStatistics(position, 5);
                                    if (mAdView != null) {
                                        mAdView.onAdClick(adSdkInfo, requestCode, requestId, view);
                                    }
                                    if (toutiaoYoYoAd != null) {
                                        toutiaoYoYoAd.setAdClicked(adSdkInfo, requestCode, requestId, view);
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    addStatistics(position, 3);
                                    if (n != null && n.getMediationManager() != null) {
                                        MediationAdEcpmInfo showEcpm = n.getMediationManager().getShowEcpm();

                                        if (showEcpm != null) {
                                            XLog.d(TAG, "ExpressAd onAdShow position = " + position +
                                                    ", Ecpm = " + showEcpm.getEcpm() +
                                                    ", SdkName = " + showEcpm.getSdkName() +
                                                    ", SlotId = " + showEcpm.getSlotId() +
                                                    ", ReqBiddingType = " + showEcpm.getReqBiddingType());

                                            adSdkInfo.setECPM(showEcpm.getEcpm());
                                            adSdkInfo.setGromoreSource(showEcpm.getSdkName());
                                            adSdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                            adSdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                            adSdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                                        }
                                    }
                                    if (mAdView != null) {
                                        mAdView.adShow(adSdkInfo, requestCode, requestId);
                                    }
                                    if (toutiaoYoYoAd != null) {
                                        toutiaoYoYoAd.setAdShow(adSdkInfo, requestCode, requestId);
                                    }
                                }

                                // A render failure only records statistic 4; neither mAdView nor
                                // the wrapper is told, and a render success is ignored.
                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    addStatistics(position, 4);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {

                                }
                            });
                            mNativeAdlist.add(toutiaoYoYoAd);
                        }
                        // For the main ad, the request SdkInfo gets its end time, the whole list
                        // goes to adSuccess, and then statistic 11 is recorded. Otherwise the list
                        // is stored in map under sort, with no listener call and no statistic.
                        if (isMain) {
                            XLog.e("LogUtil", "yoyo ad tt success main");
                            sdkInfo.setRequestEndTime(System.currentTimeMillis());
                            if (mAdView != null) {
                                mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdlist);
                            }
                            addStatistics(position, 11);
                        } else {
                            XLog.e("LogUtil", "yoyo ad tt success");
                            map.get(sort).setList(mNativeAdlist);
                        }
                    } else {
                        // An empty result is treated like a load error: statistic 4, an end time,
                        // and adFail with the message "no ad".
                        XLog.e("LogUtil", "yoyo ad tt fail no ad");
                        addStatistics(position, 4);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (mAdView != null) {
                            mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                        }
                    }
                }
            });
        }

    }

    /**
     * Delegates with unchanged arguments to getInteraction2, so both entry points behave the same.
     */
    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        getInteraction2(position, requestCode, requestId, adPlaceId, requestTimes, requestPlace);
    }

    /**
     * Loads one full-screen video ad with orientation 1 and the full screen size in dp. The
     * request identifiers are sent twice: as separate mediation extras, and again inside a JSON
     * string built from getCustomData. The ad is announced through adReady only once its video is
     * cached, since onFullScreenVideoAdLoad only logs. Apart from onError, none of these callbacks
     * record statistics.
     */
    @Override
    public void getInteraction2(final int position, final int requestCode, final long requestId, final String adPlaceId, int requestTimes, int requestPlace) {
        XLog.e(TAG, "Interaction position:" + position + ", adPlaceId " + adPlaceId);
        Activity activity;
        // Chooses the activity used to create the SDK loader. It takes the factory context if that
        // is an activity that is not finishing, otherwise the current activity from
        // ActivityManager, and if that is also missing or finishing, a new AdActivity built on the
        // application.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkInfo.sApplication);
            }
        }
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // Starts from the base class's custom data, or from a new map when there is none, and adds
        // four entries. An existing custom entry with the same key is overwritten. The adSource
        // entry is the string "12". The map is then serialized with GsonUtils into the
        // gromoreExtra extra.
        Map<String, String> extraData = getCustomData();
        if (extraData == null){
            extraData = new HashMap<>();
        }
        extraData.put("adRequestId", sdkInfo.getRequestIdStr());
        extraData.put("adSource", String.valueOf(12));
        extraData.put("requestId", String.valueOf(requestId));
        extraData.put("positionId", String.valueOf(position));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setOrientation(1)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(
                        mContext, mWidth), DensityUtil.px2dp(mContext, mHeight))
                .setImageAcceptedSize(640, 320)// 这个参数设置即可，不影响广告的实际宽高
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("adRequestId", sdkInfo.getRequestIdStr())
                        .setExtraObject("adSource", String.valueOf(12))
                        .setExtraObject("gromoreExtra", GsonUtils.toJson(extraData))
                        .setBidNotify(true)
                        .build())
                .build();
        // The loader is created from the chosen activity, not from the factory context as in the
        // banner and feed paths.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the code and message, records statistic 4, stamps the end time, and passes only
            // the message to adFail.
            @Override
            public void onError(int i, String s) {
                XLog.e(TAG, "Interaction adPlaceId:" + adPlaceId + ",onError " + s + ",i:" + i);
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdInteractionListener != null){
                    mAdInteractionListener.adFail(sdkInfo, requestCode, s);
                }
            }

            // Only logged; the ad object used later comes from the cached callback below.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                XLog.e(TAG, "Interaction onFullScreenVideoAdLoad, adPlaceId " + adPlaceId);
            }

            @Override
            public void onFullScreenVideoCached() {
                XLog.d(TAG, "Interaction onFullScreenVideoCached(), adPlaceId " + adPlaceId);
            }

            // Stamps the end time, stores the ad and its GmYoYoAd wrapper in fields, and attaches
            // the interaction listener before calling adReady with the wrapper. Because of this
            // order, the wrapper exists before any show, click or close callback can reach it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                XLog.d(TAG, "Interaction onFullScreenVideoCached, adPlaceId " + adPlaceId);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                mttFullVideoAd = ttFullScreenVideoAd;
                mInteractionAd = new GmYoYoAd(mContext, mttFullVideoAd, adPlaceId, mAdSource);
                mInteractionAd.setSdkInfo(sdkInfo);
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Reads mttFullVideoAd and mInteractionAd when the callback fires, so they
                    // refer to whatever the most recent cached load stored. The show data is
                    // copied into sdkInfo before both the wrapper and the listener are notified.
                    @Override
                    public void onAdShow() {
                        XLog.e(TAG, "Interaction onAdShow, adPlaceId " + adPlaceId);
                        if (mttFullVideoAd != null && mttFullVideoAd.getMediationManager() != null){
                            MediationAdEcpmInfo showEcpm = mttFullVideoAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null){
                                XLog.d(TAG, "Interaction onAdShow position = " + position +
                                        ", Ecpm = " + showEcpm.getEcpm() +
                                        ", SdkName = " + showEcpm.getSdkName() +
                                        ", SlotId = " + showEcpm.getSlotId() +
                                        ", ReqBiddingType = " + showEcpm.getReqBiddingType());
                                sdkInfo.setECPM(showEcpm.getEcpm());
                                sdkInfo.setGromoreSource(showEcpm.getSdkName());
                                sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                            }
                        }
                        if (mInteractionAd != null) {
                            mInteractionAd.setAdShow(sdkInfo, requestCode, requestId);
                        }
                        if (mAdInteractionListener != null){
                            mAdInteractionListener.adShow(sdkInfo, requestCode);
                        }
                    }

                    // A click on the video bar reaches the listener first and then the wrapper,
                    // which gets a null view.
                    @Override
                    public void onAdVideoBarClick() {
                        XLog.e(TAG, "Interaction onAdVideoBarClick, adPlaceId " + adPlaceId);
                        if (mAdInteractionListener != null){
                            mAdInteractionListener.adClick(sdkInfo, requestCode);
                        }
                        if (mInteractionAd != null){
                            mInteractionAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                        }
                    }

                    // Closing the ad is reported as adDismissed to the listener and then as
                    // dismissed to the wrapper.
                    @Override
                    public void onAdClose() {
                        XLog.e(TAG, "Interaction onAdClose, adPlaceId " + adPlaceId);
                        if (mAdInteractionListener != null){
                            mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                        }
                        if (mInteractionAd != null){
                            mInteractionAd.setAdDismissed(sdkInfo, requestCode, requestId);
                        }
                    }

                    // Video completion and skipping are only logged; no listener or wrapper is
                    // told.
                    @Override
                    public void onVideoComplete() {
                        XLog.d(TAG, "Interaction FullVideoAd complete, adPlaceId " + adPlaceId);
                    }

                    @Override
                    public void onSkippedVideo() {
                        XLog.d(TAG, "Interaction FullVideoAd skipped, adPlaceId " + adPlaceId);
                    }
                });
                if (mAdInteractionListener != null){
                    mAdInteractionListener.adReady(sdkInfo, requestCode, mInteractionAd);
                }
            }
        });
    }

    /**
     * Feed load at the default width, which is the screen width minus 24 dp converted to pixels.
     * For instance, if that conversion gives 72 px on a 1080 px screen, the requested width is
     * 1008 px.
     */
    @Override
    public void getNativeAd(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace) {
        XLog.e(TAG, "NativeAd position = " + position + ", adPlaceId = " + adPlaceId);
        getNativeAd(position, requestCode, requestId, adCount, adPlaceId, requestTimes, requestPlace, mWidth - DensityUtil.dp2px(mContext, 24));
    }

    /**
     * Same behaviour as getNativeAd, including the default width.
     */
    @Override
    public void getNativeAd2(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace) {
        XLog.e(TAG, "NativeAd position = " + position + ", adPlaceId = " + adPlaceId);
        getNativeAd(position, requestCode, requestId, adCount, adPlaceId, requestTimes, requestPlace, mWidth - DensityUtil.dp2px(mContext, 24));
    }

    /**
     * Shared feed loader, used by both overloads above and by getExpressAd for sources other than
     * 3. A width of zero or less falls back to the default. At most 3 ads are requested. The width
     * goes to the slot in dp with a height of 0, and also in pixels as the nativeAdWidth extra.
     * Each TTFeedAd is wrapped in a GmYoYoAd whose IAdClick callback carries click and show events
     * back here.
     */
    public void getNativeAd(final int position, final int requestCode, final long requestId, int adCount, final String adPlaceId, int requestTimes,
                            int requestPlace, int nativeAdWidth) {
        if (nativeAdWidth <= 0){
            nativeAdWidth = mWidth - DensityUtil.dp2px(mContext, 24);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)// 这个参数设置即可，不影响广告的实际宽高
                .setAdCount(Math.min(adCount, 3))
                .setExpressViewAcceptedSize(nativeAdWidth > 0 ? DensityUtil.px2dp(mContext, nativeAdWidth) : 0, 0)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("nativeAdWidth", nativeAdWidth)
                        .setBidNotify(true)
                        .build())
                .build();

        // The request SdkInfo uses constant 2, the same as the express path, so feed and express
        // requests are recorded alike.
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        final long requestStartTime = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(requestStartTime);
        sdkInfo.setRequestTimes(requestTimes);

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Records statistic 4, stamps the end time, and reports only the message to
                // mAdView.
                XLog.e(TAG, "NativeAd onError " + msg + ", adPlaceId " + adPlaceId);
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                XLog.e(TAG, "NativeAd onFeedAdLoad , adPlaceId " + adPlaceId);
                // Each non-empty result replaces mNativeAdlist with a new list; the per-ad SdkInfo
                // objects share the request start time and get their own end time.
                int size = list.size();
                if (size > 0) {
                    mNativeAdlist = new ArrayList<>(size);
                    for (final TTFeedAd n : list) {
                        final SdkInfo adSdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
                        adSdkInfo.setRequestStartTime(requestStartTime);
                        adSdkInfo.setRequestEndTime(System.currentTimeMillis());
                        adSdkInfo.setRequestTimes(requestTimes);
                        final GmYoYoAd toutiaoYoYoAd = new GmYoYoAd(mContext, n, adPlaceId, mAdSource, null);
                        toutiaoYoYoAd.setSdkInfo(adSdkInfo);

                        // The wrapper reports clicks and shows through this IAdClick. The factory
                        // records statistic 5 or 3, forwards the event to mAdView, and then passes
                        // it back into the wrapper with the ad's own SdkInfo.
                        toutiaoYoYoAd.setIAdClick(new IAdClick() {
                            @Override
                            public void onAdClick(View view) {
                                XLog.e(TAG, "NativeAd onAdClick , adPlaceId " + adPlaceId);
                                addStatistics(position, 5);
                                if (mAdView != null) {
                                    mAdView.onAdClick(adSdkInfo, requestCode, requestId, view);
                                }
                                if (toutiaoYoYoAd != null) {
                                    toutiaoYoYoAd.setAdClicked(adSdkInfo, requestCode, requestId, view);
                                }
                            }

                            @Override
                            public void onAdShow() {
                                XLog.e(TAG, "NativeAd onAdShow , adPlaceId " + adPlaceId);
                                addStatistics(position, 3);
                                // Show data is read from the feed ad captured by the loop, not
                                // from a field, so each ad records its own eCPM and source.
                                if (n != null && n.getMediationManager() != null) {
                                    MediationAdEcpmInfo showEcpm = n.getMediationManager().getShowEcpm();

                                    if (showEcpm != null) {
                                        XLog.d(TAG, "NativeAd onAdShow position = " + position +
                                                ", Ecpm = " + showEcpm.getEcpm() +
                                                ", SdkName = " + showEcpm.getSdkName() +
                                                ", SlotId = " + showEcpm.getSlotId() +
                                                ", ReqBiddingType = " + showEcpm.getReqBiddingType());

                                        adSdkInfo.setECPM(showEcpm.getEcpm());
                                        adSdkInfo.setGromoreSource(showEcpm.getSdkName());
                                        adSdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                        adSdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                        adSdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                                    }
                                }

                                if (mAdView != null) {
                                    mAdView.adShow(adSdkInfo, requestCode, requestId);
                                }
                                if (toutiaoYoYoAd != null) {
                                    toutiaoYoYoAd.setAdShow(adSdkInfo, requestCode, requestId);
                                }
                            }
                        });
                        mNativeAdlist.add(toutiaoYoYoAd);
                    }
                    // Same main or secondary split as the express path: adSuccess plus statistic
                    // 11 for the main ad, or storage in map under sort otherwise.
                    if (isMain) {
                        XLog.e(TAG, "NativeAd success main, adPlaceId " + adPlaceId);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (mAdView != null) {
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdlist);
                        }
                        addStatistics(position, 11);
                    } else {
                        XLog.e(TAG, "NativeAd success, adPlaceId " + adPlaceId);
                        map.get(sort).setList(mNativeAdlist);
                    }
                } else {
                    // An empty result is reported like a load error, with statistic 4 and the
                    // message "no ad".
                    XLog.e(TAG, "NativeAd no ad, adPlaceId " + adPlaceId);
                    addStatistics(position, 4);
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mAdView != null) {
                        mAdView.adFail(sdkInfo, requestCode, requestId, "no ad");
                    }
                }
            }
        });
    }

    /**
     * Uses the cached-video callback as the point where the request finishes, by passing true for
     * isCachedCallback.
     */
    @Override
    public void getRewardVideo(int position, final int requestCode, long requestId, final String adPlaceId,
                               final String userId, final String rewardName, final int rewardCount, int requestTimes, int requestPlace) {
        getRewardVideo(position, requestCode, requestId, adPlaceId, userId, rewardName, rewardCount, true, requestTimes, requestPlace);
    }

    /**
     * Loads one reward video. isCachedCallback chooses which SDK callback completes the request.
     * False sets everything up in onRewardVideoAdLoad, while true waits for onRewardVideoCached
     * with the ad; the other callback then does nothing. Both branches build the same listener, so
     * a change in one should be mirrored in the other. Only the cached branch copies the server
     * error code and message into sdkInfo.
     */
    @Override
    public void getRewardVideo(final int position, final int requestCode, final long requestId, final String adPlaceId,
                               String userId, final String rewardName, final int rewardCount, final boolean isCachedCallback,
                               int requestTimes, int requestPlace) {
        XLog.e(TAG, "RewardVideo position:" + position + ", adPlaceId " + adPlaceId);
        //穿山甲广告是全屏的
        Activity activity;
        // Same activity choice as getInteraction2: the factory context if it is a live activity,
        // then the current activity, then a new AdActivity on the application.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkInfo.sApplication);
            }
        }
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // The custom data is extended with the same four entries as the full-screen request and
        // sent as JSON in the gromoreExtra extra.
        Map<String, String> extraData = getCustomData();
        if (extraData == null){
            extraData = new HashMap<>();
        }
        extraData.put("adRequestId", sdkInfo.getRequestIdStr());
        extraData.put("adSource", String.valueOf(12));
        extraData.put("requestId", String.valueOf(requestId));
        extraData.put("positionId", String.valueOf(position));
        // setUserID passes the caller's userId. The size is the full screen in dp and the
        // orientation is 1. Unlike the other slots, no ad count is set here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setUserID(userId)//用户id,必传参数
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(mContext, mWidth), DensityUtil.px2dp(mContext, mHeight))
                .setOrientation(1)// 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("adRequestId", sdkInfo.getRequestIdStr())
                        .setExtraObject("adSource", String.valueOf(12))
                        .setExtraObject("gromoreExtra", GsonUtils.toJson(extraData))
                        .setBidNotify(true)
                        .build())
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // One-element arrays let the anonymous listeners read the ad and wrapper that are assigned
        // later inside the load callback. They also tie each listener to this request's objects,
        // while the fields mttRewardVideoAd and mRewardVideoAd can be overwritten by a later call.
        final TTRewardVideoAd[] rewardAdHolder = new TTRewardVideoAd[1];
        final GmYoYoAd[] yoyoAdHolder = new GmYoYoAd[1];

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                XLog.e(TAG, "RewardVideo onError " + s + ", adPlaceId " + adPlaceId);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, i + "_" + s);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                XLog.e(TAG, "RewardVideo onRewardVideoAdLoad, adPlaceId " + adPlaceId);
                if (!isCachedCallback) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    mttRewardVideoAd = ttRewardVideoAd;
                    mRewardVideoAd = new GmYoYoAd(mContext, mttRewardVideoAd, adPlaceId, mAdSource);
                    rewardAdHolder[0] = mttRewardVideoAd;
                    yoyoAdHolder[0] = mRewardVideoAd;
                    mRewardVideoAd.setSdkInfo(sdkInfo);
                    // When the SDK delivers a null ad, listener setup and every success
                    // notification are skipped.
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                XLog.e(TAG, "RewardVideo onAdShow, adPlaceId " + adPlaceId);
                                if (rewardAdHolder[0] != null && rewardAdHolder[0].getMediationManager() != null){
                                    MediationAdEcpmInfo showEcpm = rewardAdHolder[0].getMediationManager().getShowEcpm();
                                    if (showEcpm != null){
                                        XLog.d(TAG, "RewardVideo onAdShow position = " + position +
                                                ", Ecpm = " + showEcpm.getEcpm() +
                                                ", SdkName = " + showEcpm.getSdkName() +
                                                ", SlotId = " + showEcpm.getSlotId() +
                                                ", ReqBiddingType = " + showEcpm.getReqBiddingType());

                                        sdkInfo.setECPM(showEcpm.getEcpm());
                                        sdkInfo.setGromoreSource(showEcpm.getSdkName());
                                        sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                        sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                        sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                                    }
                                }
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                                }
                                addStatistics(position, 3);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdShow(sdkInfo, requestCode, requestId);
                                }
                            }

                            // A click on the video bar reaches the listener, records statistic 5,
                            // and then reaches the wrapper with a null view.
                            @Override
                            public void onAdVideoBarClick() {
                                XLog.e(TAG, "RewardVideo onAdVideoBarClick, adPlaceId " + adPlaceId);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                                }
                                addStatistics(position, 5);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdClicked(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            // Close goes to the listener's adClose and the wrapper's dismissed
                            // hook; no statistic is recorded.
                            @Override
                            public void onAdClose() {
                                XLog.e(TAG, "RewardVideo onAdClose, adPlaceId " + adPlaceId);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                                }
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdDismissed(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                XLog.e(TAG, "RewardVideo onVideoComplete, adPlaceId " + adPlaceId);
                            }

                            // A playback error records statistic 4 and tells only the wrapper,
                            // with the message "onVideoError()"; the reward listener gets no call.
                            @Override
                            public void onVideoError() {
                                //播放错误
                                XLog.e(TAG, "RewardVideo onVideoError, adPlaceId " + adPlaceId);
                                addStatistics(position, 4);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdFail(sdkInfo, requestCode, requestId, "onVideoError()");
                                }
                            }

                            // The rewardName parameter here hides the method's own rewardName, so
                            // the bean carries the name supplied by the SDK. Each reward callback
                            // records statistic 12 and notifies both the listener and the wrapper.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                                       int errorCode, String errorMsg) {
                                List<RewardVideoBean> list = new ArrayList<>();
                                list.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
                                XLog.e(TAG, "RewardVideo onRewardArrived rewardVerify = " + rewardVerify + ", adPlaceId " + adPlaceId);

                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, list);
                                }
                                addStatistics(position, 12);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setRewardVerify(sdkInfo, requestCode, requestId);
                                }
                            }

                            // Here rewardName is the caller's value and the Bundle is not read.
                            // The listener receives the same single-item list form as in
                            // onRewardVerify.
                            @Override
                            public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardBundle) {
                                List<RewardVideoBean> list = new ArrayList<>();
                                list.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
                                XLog.e(TAG, "RewardVideo onRewardArrived rewardVerify = " + rewardVerify + ", adPlaceId " + adPlaceId);

                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, list);
                                }
                                addStatistics(position, 12);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setRewardVerify(sdkInfo, requestCode, requestId);
                                }
                            }

                            // A skip records statistic 6 and calls adSkip; the wrapper is not
                            // told.
                            @Override
                            public void onSkippedVideo() {
                                XLog.e(TAG, "RewardVideo onSkippedVideo, adPlaceId " + adPlaceId);
                                addStatistics(position, 6);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adSkip(sdkInfo, requestCode, requestId);
                                }
                            }
                        });

                        // Turns on the download bar. It then reports success with the wrapper for
                        // the main ad, plus statistic 11, or otherwise stores a YYRewardVideoAd
                        // built on the raw ad in map under sort.
                        mttRewardVideoAd.setShowDownLoadBar(true);
                        if (isMain) {
                            if (mAdRewardVideoListener != null) {
                                mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, mRewardVideoAd);
                            }
                            addStatistics(position, 11);
                        } else {
                            map.get(sort).setYYRewardVideoAd(new YYRewardVideoAd(mContext, mttRewardVideoAd));
                        }
                    }
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                XLog.e(TAG, "RewardVideo onRewardVideoCached, adPlaceId " + adPlaceId);
                if (isCachedCallback) {
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    mttRewardVideoAd = ttRewardVideoAd;
                    mRewardVideoAd = new GmYoYoAd(mContext, mttRewardVideoAd, adPlaceId, mAdSource);
                    rewardAdHolder[0] = mttRewardVideoAd;
                    yoyoAdHolder[0] = mRewardVideoAd;
                    mRewardVideoAd.setSdkInfo(sdkInfo);
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                XLog.e(TAG, "RewardVideo onAdShow, adPlaceId " + adPlaceId);
                                if (rewardAdHolder[0] != null && rewardAdHolder[0].getMediationManager() != null){
                                    MediationAdEcpmInfo showEcpm = rewardAdHolder[0].getMediationManager().getShowEcpm();
                                    if (showEcpm != null){
                                        XLog.d(TAG, "RewardVideo onAdShow position = " + position +
                                                ", Ecpm = " + showEcpm.getEcpm() +
                                                ", SdkName = " + showEcpm.getSdkName() +
                                                ", SlotId = " + showEcpm.getSlotId() +
                                                ", ReqBiddingType = " + showEcpm.getReqBiddingType());
                                        sdkInfo.setECPM(showEcpm.getEcpm());
                                        sdkInfo.setGromoreSource(showEcpm.getSdkName());
                                        sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                        sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                        sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                                    }
                                }
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                                }
                                addStatistics(position, 3);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdShow(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                XLog.e(TAG, "RewardVideo onAdVideoBarClick, adPlaceId " + adPlaceId);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                                }
                                addStatistics(position, 5);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdClicked(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            @Override
                            public void onAdClose() {
                                XLog.e(TAG, "RewardVideo onAdClose, adPlaceId " + adPlaceId);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                                }
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdDismissed(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                XLog.e(TAG, "RewardVideo onVideoComplete, adPlaceId " + adPlaceId);
                            }

                            @Override
                            public void onVideoError() {
                                //播放错误
                                XLog.e(TAG, "RewardVideo onVideoError, adPlaceId " + adPlaceId);
                                addStatistics(position, 4);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setAdFail(sdkInfo, requestCode, requestId, "onVideoError()");
                                }
                            }

                            // Same as the load branch, except that the SDK's errorCode and
                            // errorMsg are also copied into sdkInfo before the listener is
                            // notified.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                                       int errorCode, String errorMsg) {
                                List<RewardVideoBean> list = new ArrayList<>();
                                list.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
                                XLog.e(TAG, "RewardVideo onRewardVerify rewardVerify = " + rewardVerify + ", adPlaceId " + adPlaceId);
                                if (sdkInfo != null){
                                    sdkInfo.setErrorCode(errorCode);
                                    sdkInfo.setErrorMsg(errorMsg);
                                }
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, list);
                                }
                                addStatistics(position, 12);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setRewardVerify(sdkInfo, requestCode, requestId);
                                }
                            }

                            // Builds the bean with the caller's rewardName. It then reads the
                            // server error code and message from the Bundle through
                            // RewardBundleModel and stores them in sdkInfo before notifying
                            // anyone.
                            @Override
                            public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardBundle) {
                                List<RewardVideoBean> list = new ArrayList<>();
                                list.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
                                XLog.e(TAG, "RewardVideo onRewardVerify rewardVerify = " + rewardVerify + ", adPlaceId " + adPlaceId);
                                RewardBundleModel rewardBundleModel = new RewardBundleModel(rewardBundle);
                                int errorCode = rewardBundleModel.getServerErrorCode();
                                String errorMsg = rewardBundleModel.getServerErrorMsg();

                                if (sdkInfo != null) {
                                    sdkInfo.setErrorCode(errorCode);
                                    sdkInfo.setErrorMsg(errorMsg);
                                }

                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, list);
                                }
                                addStatistics(position, 12);
                                if (yoyoAdHolder[0] != null) {
                                    yoyoAdHolder[0].setRewardVerify(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                XLog.e(TAG, "RewardVideo onSkippedVideo, adPlaceId " + adPlaceId);
                                addStatistics(position, 6);
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adSkip(sdkInfo, requestCode, requestId);
                                }
                            }
                        });

                        mttRewardVideoAd.setShowDownLoadBar(true);
                        if (isMain) {
                            if (mAdRewardVideoListener != null) {
                                mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, mRewardVideoAd);
                            }
                            addStatistics(position, 11);
                        } else {
                            map.get(sort).setYYRewardVideoAd(new YYRewardVideoAd(mContext, mttRewardVideoAd));
                        }
                    }
                }
            }

            // The callback without arguments is left empty; only the overload that carries the ad
            // is used.
            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Passes a null activity, so the overload below reports adFail with "activity is null" and
     * loads nothing.
     */
    @Override
    public void getSplashAd(int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, View view, double height, boolean isMainAd,
                            int adStrategy, int requestTimes, int requestPlace) {
        getSplashAd(null, position, requestCode, requestId, adPlaceId, adsParent, view, height, isMainAd, adStrategy, requestTimes, requestPlace);
    }

    /**
     * 3 is the same source value that selects the direct express path in getExpressAd.
     */
    @Override
    public String getSource() {
        return mAdSource == 3 ? "TOU_TIAO" : "GRO_MORE";
    }

    /**
     * Read from the SDK manager on each call rather than stored.
     */
    @Override
    public String getSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    /**
     * Loads a splash ad into adsParent. The SdkInfo is created before the activity check, so even
     * that failure is reported with it. The optional view passed in is hidden first. The slot asks
     * for splash preload and a SurfaceView, and carries the request id and position as extras.
     */
    @Override
    public void getSplashAd(Activity activity, final int position, final int requestCode, long requestId, final String adPlaceId,
                            final ViewGroup adsParent, View view, double height, boolean isMainAd, int adStrategy, int requestTimes, int requestPlace) {
        XLog.e(TAG, "SplashAd position = " + position + ", adPlaceId = " + adPlaceId);
        //穿山甲广告是全屏的
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // Without an activity nothing is loaded, and adFail is the only callback.
        if (activity == null) {
            if (mAdSplashListener != null){
                mAdSplashListener.adFail(requestCode, sdkInfo, "activity is null");
            }
            return;
        }

        if (view != null) {
            view.setVisibility(View.GONE);
        }
        int width;
        int height2;

        // Falls back to 1080 px when the screen width is unknown or zero.
        if (mWidth <= 0){
            width = 1080;
        } else {
            width = mWidth;
        }
        // height is a fraction of the screen height, and the cast truncates. For example, 0.85 on
        // a 2340 px screen gives 1989.0, which becomes 1989. When the screen height is not
        // positive, 1920 is used regardless of the fraction.
        if (mHeight > 0){
            height2 = (int) (height * mHeight);
        } else {
            height2 = 1920;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)  //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height2)    //期望图片的宽高,单位px。代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .setUseSurfaceView(true)
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setBidNotify(true)
                        .build())
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Load error: records statistic 4, stamps the end time, and passes the message to
            // adFail.
            @Override
            @MainThread
            public void onError(int i, String s) {
                XLog.e(TAG, "SplashAd onError " + s + ", adPlaceId " + adPlaceId);
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, s);
                }
            }

            // Stamps the end time for both outcomes. A null ad is reported as "no adv" with
            // statistic 4. Otherwise adReady is sent before the interaction listener is attached
            // and before any view is added.
            @Override
            @MainThread
            public void onSplashAdLoad(final TTSplashAd ttSplashAd) {
                XLog.e(TAG, "SplashAd onSplashAdLoad ad = " + ttSplashAd + ", adPlaceId " + adPlaceId);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (ttSplashAd == null) {
                    addStatistics(position, 4);
                    if (mAdSplashListener != null) {
                        mAdSplashListener.adFail(requestCode, sdkInfo, "no adv");
                    }
                    return;
                }

                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        XLog.e(TAG, "SplashAd onAdClicked, adPlaceId " + adPlaceId);
                        addStatistics(position, 5);
                        if (mAdSplashListener != null) {
                            mAdSplashListener.adClick(requestCode, sdkInfo);
                        }
                    }

                    // Records statistic 3 and copies the mediation show data into sdkInfo before
                    // calling adShow.
                    @Override
                    public void onAdShow(View view, int type) {
                        XLog.e(TAG, "SplashAd onAdShow, adPlaceId " + adPlaceId);
                        addStatistics(position, 3);
                        if (ttSplashAd != null && ttSplashAd.getMediationManager() != null){
                            MediationAdEcpmInfo showEcpm = ttSplashAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null){
                                XLog.d(TAG, "SplashAd onAdShow position = " + position +
                                        ", Ecpm = " + showEcpm.getEcpm() +
                                        ", SdkName = " + showEcpm.getSdkName() +
                                        ", SlotId = " + showEcpm.getSlotId() +
                                        ", ReqBiddingType = " + showEcpm.getReqBiddingType());
                                sdkInfo.setECPM(showEcpm.getEcpm());
                                sdkInfo.setGromoreSource(showEcpm.getSdkName());
                                sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                                sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                                sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());
                            }
                        }
                        if (mAdSplashListener != null) {
                            mAdSplashListener.adShow(requestCode, sdkInfo);
                        }
                    }

                    // A skip records statistic 6 and then runs the shared splashDismiss; a
                    // finished countdown runs splashDismiss without any statistic.
                    @Override
                    public void onAdSkip() {
                        XLog.e(TAG, "SplashAd onAdSkip, adPlaceId " + adPlaceId);
                        addStatistics(position, 6);
                        splashDismiss(requestCode, adPlaceId, position);
                    }

                    @Override
                    public void onAdTimeOver() {
                        XLog.e(TAG, "SplashAd onAdTimeOver, adPlaceId " + adPlaceId);
                        splashDismiss(requestCode, adPlaceId, position);
                    }
                });

                // With no listener the ad is always shown; otherwise adReadyShow decides. Showing
                // records statistic 11 and replaces the container's children with the splash view.
                // A null container skips the attach step, and a declined ad stays loaded but is
                // never added.
                if (mAdSplashListener == null || mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {
                    addStatistics(position, 11);
                    View splashView = ttSplashAd.getSplashView();
                    if (adsParent != null) {
                        adsParent.removeAllViews();
                        adsParent.addView(splashView);
                    }
                } else {
                    XLog.e(TAG, "SplashAd 不需要展示, adPlaceId " + adPlaceId);
                }
            }

            // A load timeout is reported like an error, with statistic 4, an end time and the
            // message "onTimeout".
            @Override
            @MainThread
            public void onTimeout() {
                XLog.e(TAG, "SplashAd onTimeout, adPlaceId " + adPlaceId);
                addStatistics(position, 4);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, "onTimeout");
                }
            }
        });
    }
}
