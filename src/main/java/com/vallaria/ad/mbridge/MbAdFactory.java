/*
 * Adapts the MBridge SDK to the app's ad factory: each request for an express, interstitial,
 * native, rewarded-video or splash ad builds an MBridge handler, attaches a listener and starts a
 * load. The listener relays SDK events to the listeners kept by the base class. Each request path
 * splits the combined adUnitId into an MBridge unit id and placement id and builds an SdkInfo for
 * bookkeeping. Except for splash, it also wraps the handler in an MbYoYoAd that is told of shows,
 * clicks, failures and closes. Results arrive asynchronously after load() or preLoad(). Native and
 * express results go either straight to mAdView or into the base class map, depending on isMain,
 * through the shared mNativeAdList field.
 */
package com.vallaria.ad.mbridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The context, listeners (mAdView, mAdInteractionListener, mAdRewardVideoListener,
 * mAdSplashListener), isMain, map, sort, addStatistics and getAdSdkInfo used below are not
 * declared here, so they come from EmptyAdFactory.
 */
public class MbAdFactory extends EmptyAdFactory {

    /**
     * Identifier this factory reports through getSource.
     */
    public static final String SOURCE_MBRIDGE = "MBRIDGE";
    private static final String TAG = MbAdFactory.class.getSimpleName();
    /**
     * Holds the list from the most recent native or express success. Each success creates a new
     * single-element list instead of appending, so a list already handed to mAdView or stored in
     * the map is not changed afterwards by this class.
     */
    private ArrayList<YoYoAd> mNativeAdList;


    @Override
    public String getSource() {
        return SOURCE_MBRIDGE;
    }


    @Override
    public String getSdkVersion() {
        return "";
    }

    /**
     * The base class keeps the context as mContext. Every handler except the splash handler is
     * built from it; the splash handler takes the activity passed to getSplashAd.
     */
    public MbAdFactory(Context context) {
        super(context);
    }

    /**
     * Requests one native advanced (express) ad. width is not read: size is used for both view
     * dimensions. Success and failure arrive through the listener after load(). A setup exception
     * is handled synchronously in the catch block.
     */
    @Override
    public void getExpressAd(final int sort, final int requestCode, final long requestId,
                             final String adUnitId, int width, final int size,
                             final int requestTimes, int resquestPlace) {
        try {
            String mbUnitId = null;
            String mbPlacementId = null;
            // adUnitId carries both MBridge ids joined by an underscore, e.g. "123_456" gives unit
            // "123" and placement "456", and "a_b_c" gives "a" and "b" with the rest ignored.
            // Without an underscore, or when empty, both ids stay null and are passed to the
            // handler as null.
            if (!StringUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
                String[] split = adUnitId.split("_");
                mbUnitId = split[0];
                mbPlacementId = split[1];
            }

            // The handler is built with mContext cast to Activity, so this request needs a factory
            // created with an Activity context; any exception thrown during setup is caught and
            // printed below, and then reported to mAdView as a failure.
            final MBNativeAdvancedHandler mbNativeAdvancedHandler = new MBNativeAdvancedHandler((Activity) mContext, mbUnitId, mbPlacementId);
            // The native view is made square, size by size.
            mbNativeAdvancedHandler.setNativeViewSize(size, size);
            mbNativeAdvancedHandler.setCloseButtonState(MBMultiStateEnum.positive);//设置是否可关闭,
            mbNativeAdvancedHandler.setPlayMuteState(1);//设置播放音量
            mbNativeAdvancedHandler.autoLoopPlay(3);//3S 后自动播放下一页
            // Style rules for the title and media content elements, parsed from a literal. A parse
            // error here throws JSONException, which the catch block below turns into an adFail
            // report.
            JSONObject orderViewJson = new JSONObject("{\n" +
                    "\t\"list\": [{\n" +
                    "\t\t\"target\": \"title\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingLeft\": 15,\n" +
                    "\t\t\t\"backgroundColor\": \"yellow\",\n" +
                    "\t\t\t\"fontSize\": 15,\n" +
                    "\t\t\t\"fontFamily\": \"微软雅黑\",\n" +
                    "\t\t\t\"color\": \"red\"\n" +
                    "\t\t}\n" +
                    "\t}, {\n" +
                    "\t\t\"target\": \"mediaContent\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingTop\": 10,\n" +
                    "\t\t\t\"paddingRight\": 10,\n" +
                    "\t\t\t\"paddingBottom\": 10,\n" +
                    "\t\t\t\"paddingLeft\": 10\n" +
                    "\t\t}\n" +
                    "\t}]\n" +
                    "}");
            mbNativeAdvancedHandler.setViewElementStyle(orderViewJson);
            // The MbYoYoAd wraps the handler so that later show and click events can be forwarded
            // to whoever received the ad.
            final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adUnitId);
            mbYoYoAd.setMbNativeAdvancedHandler(mbNativeAdvancedHandler);
            // One SdkInfo is shared by the success, impression and click callbacks. The failure
            // paths build a fresh one instead.
            final SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 2, resquestPlace);
            mbYoYoAd.setSdkInfo(sdkInfo);
            mbNativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {

                }

                // Impression: records code 3 and notifies both the view listener and the ad
                // wrapper, each only if present.
                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {
                    addStatistics(sort, 3);
                    if (mAdView != null) {
                        mAdView.adShow(sdkInfo, requestCode, requestId);
                    }
                    if (mbYoYoAd != null) {
                        mbYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                    }
                }

                // Click: records code 5 and notifies the view listener and the ad wrapper with no
                // extra data.
                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    addStatistics(sort, 5);
                    if (mAdView != null) {
                        mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                    }
                    if (mbYoYoAd != null) {
                        mbYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                    }
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {

                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onClose(MBridgeIds mBridgeIds) {

                }

                // Success is delivered in one of two ways. When isMain is true, the list goes to
                // mAdView (if set) and code 11 is recorded. Otherwise the list is stored in the
                // base class map for later collection, with no view callback and no statistic.
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                    mNativeAdList = new ArrayList<>();
                    mNativeAdList.add(mbYoYoAd);
                    if (isMain) {
                        XLog.e(TAG, "yoyo ad mbridge success main");
                        if (mAdView != null) {
                            // requestTimes is attached only now, just before the SdkInfo is handed
                            // out.
                            sdkInfo.setRequestTimes(requestTimes);
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdList);
                        }
                        addStatistics(sort, 11);
                    } else {
                        XLog.e(TAG, "yoyo ad mbridge success");
                        // The map is keyed by the factory's own sort field, not by the sort
                        // argument of this request. The entry must already exist, because setList
                        // is called on the result of get.
                        AdResult adResult = map.get(MbAdFactory.this.sort);
                        adResult.setList(mNativeAdList);
                    }
                }

                // Load failure records code 4. It reports to mAdView with a newly built SdkInfo
                // carrying requestTimes, and is silent when no view listener is set.
                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                    XLog.e(TAG, "yoyo ad mbridge fail ：" + s);
                    addStatistics(sort, 4);
                    if (mAdView != null) {
                        SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 2, resquestPlace);
                        sdkInfo.setRequestTimes(requestTimes);
                        mAdView.adFail(sdkInfo, requestCode, requestId, s);
                    }
                }
            });
            // Starts the asynchronous load; all results come back through the listener above.
            mbNativeAdvancedHandler.load();

        } catch (Exception e) {
            e.printStackTrace();
            addStatistics(sort, 4);
            if (mAdView != null) {
                SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 2, resquestPlace);
                sdkInfo.setRequestTimes(requestTimes);
                mAdView.adFail(sdkInfo, requestCode, requestId, e.getMessage());
            }
        }
    }

    /**
     * Both interstitial entry points share one implementation.
     */
    @Override
    public void getInteraction(int sort, int requestCode, long requestId, String adUnitId, int requestTimes, int resquestPlace) {
        getInteraction2(sort, requestCode, requestId, adUnitId, requestTimes, resquestPlace);
    }

    /**
     * Requests a new-style MBridge interstitial. Unlike getExpressAd, setup is not wrapped in
     * try/catch, so a constructor exception propagates to the caller. Results go to
     * mAdInteractionListener and to the MbYoYoAd passed out with adReady.
     */
    @Override
    public void getInteraction2(final int sort, final int requestCode, final long requestId, String adUnitId, final int requestTimes, int resquestPlace) {
        String mbUnitId = null;
        String mbPlacementId = null;
        if (!StringUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
            String[] split = adUnitId.split("_");
            mbUnitId = split[0];
            mbPlacementId = split[1];
        }

        MBNewInterstitialHandler handler2 = new MBNewInterstitialHandler(mContext, mbUnitId, mbPlacementId);
        // The start time is stamped here and the end time on load success or failure, so the
        // SdkInfo spans the whole request.
        final SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        final MbYoYoAd interstitialYoYoAd = new MbYoYoAd(mContext, adUnitId);
        interstitialYoYoAd.setSdkInfo(sdkInfo);
        interstitialYoYoAd.setMbInterstitalVideoHandler(handler2);

        handler2.setInterstitialVideoListener(new NewInterstitialListener() {
            // Only logs; readiness is reported from onResourceLoadSuccess, once the creative
            // resources are loaded.
            @Override
            public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
                XLog.e(TAG, "onLoadCampaignSuccess:" + Thread.currentThread());
            }

            // Resource failure notifies the listener first and then stamps the end time, so the
            // listener sees the SdkInfo before its end time is set.
            @Override
            public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, errorMsg);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                interstitialYoYoAd.setAdFail(sdkInfo, requestCode, requestId, errorMsg);
                XLog.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
            }

            // Ready: stamps the end time, hands the wrapped ad to the listener for later display
            // and records code 11.
            @Override
            public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());

                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adReady(sdkInfo, requestCode, interstitialYoYoAd);
                }
                addStatistics(sort, 11);
                XLog.e(TAG, "onInterstitialShowSuccess");
                XLog.e(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
            }

            // A show failure uses the same adFail calls as a load failure, so the listener tells
            // them apart only by the message.
            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, errorMsg);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                interstitialYoYoAd.setAdFail(sdkInfo, requestCode, requestId, errorMsg);
                XLog.e(TAG, "onShowFail=" + errorMsg);
            }

            // Show is reported to the ad wrapper before the interaction listener.
            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                if (interstitialYoYoAd != null) {
                    interstitialYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                }
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                }
                XLog.e("sigmob_onADShow");
                XLog.e(TAG, "onAdShow");
            }

            // Close reports dismissal to the listener and the ad wrapper; rewardInfo is
            // dereferenced for the log line.
            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                }
                interstitialYoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);

                XLog.e(TAG, "onAdClose rewardinfo :" + "isCompleteView：" + rewardInfo.isCompleteView());

            }

            // Only logs the completion state and the reward dialog status; nothing is reported to
            // listeners.
            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                XLog.e(TAG, "onAdCloseWithIVReward");
                if (rewardInfo != null) {
                    if (rewardInfo.isCompleteView()) {
                        XLog.e(TAG, "Video playback/playable is complete.");
                    } else {
                        XLog.e(TAG, "Video playback/playable is not complete.");
                    }
                    if (rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        XLog.e(TAG, "The dialog is not show.");
                    }
                    if (rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        XLog.e(TAG, "The dialog's continue button clicked.");
                    }
                    if (rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        XLog.e(TAG, "The dialog's cancel button clicked.");
                    }
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                XLog.e(TAG, "onEndcardShow");
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                XLog.e(TAG, "onVideoComplete");
            }

            // sdkInfo.adClick() runs before any listener is notified. Code 5 is recorded, and the
            // wrapper receives the click with no extra data.
            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {


                sdkInfo.adClick();
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                }
                addStatistics(sort, 5);
                interstitialYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                XLog.e(TAG, "onVideoAdClicked");

            }
        });
        // Mute mode is set before load() so it applies to the loaded video.
        handler2.playVideoMute(2);
        handler2.load();

    }

    /**
     * Requests native ads through MBNativeHandler. adNum is passed to the SDK, but at most one ad
     * is reported back. There is no try/catch here either.
     */
    @Override
    public void getNativeAd(final int sort, final int requestCode, final long requestId, final int adNum, String adUnitId, final int requestTimes, int resquestPlace) {
        String mbUnitId = null;
        String mbPlacementId = null;
        if (!StringUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
            String[] split = adUnitId.split("_");
            mbUnitId = split[0];
            mbPlacementId = split[1];
        }


        // The SDK's property map for these ids is extended with the requested count and a 720 by
        // 480 video size, with video enabled.
        Map<String, Object> productParams = MBNativeHandler.getNativeProperties(mbUnitId, mbPlacementId);
        productParams.put("ad_num", adNum);  // 请求广告的数量
        int nativeVideoWidth = 720;
        int nativeVideoHeight = 480;
        productParams.put("native_video_width", nativeVideoWidth); // 视频宽度
        productParams.put("native_video_height", nativeVideoHeight);// 视频高度
        productParams.put("videoSupport", Boolean.TRUE);
        final MBNativeHandler mbNativeHandler = new MBNativeHandler(productParams, mContext);

        final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adUnitId);
        mbYoYoAd.setMBNativeHandler(mbNativeHandler);
        final SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 2, resquestPlace);
        mbYoYoAd.setSdkInfo(sdkInfo);
        // The listener turns SDK callbacks into the same mAdView and map reporting used by
        // getExpressAd.
        mbNativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int icon) {
                // Only the first non-null campaign is attached to the wrapper, e.g. a list [null,
                // c1, c2] attaches c1. A null or empty list reports neither success nor failure. A
                // list holding only nulls still reports success with no campaign set.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Campaign campaign = list.get(i);
                        if (campaign != null) {
                            mbYoYoAd.setCampaign(campaign);
                            break;
                        }
                    }

                    mNativeAdList = new ArrayList<>();
                    mNativeAdList.add(mbYoYoAd);
                    // Same split as express: the main request notifies mAdView and records code
                    // 11, and any other request stores the list in the map under the factory's
                    // sort field.
                    if (isMain) {
                        XLog.e(TAG, "yoyo ad mbridge success main");
                        if (mAdView != null) {
                            sdkInfo.setRequestTimes(requestTimes);
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, mNativeAdList);
                        }
                        addStatistics(sort, 11);
                    } else {
                        XLog.e(TAG, "yoyo ad mbridge success");
                        AdResult adResult = map.get(MbAdFactory.this.sort);
                        adResult.setList(mNativeAdList);
                    }
                }
            }

            // The failure path builds a fresh SdkInfo, like the express failure path.
            @Override
            public void onAdLoadError(String errorMsg) {
                XLog.e(TAG, "yoyo ad mbridge fail ：" + errorMsg);
                addStatistics(sort, 4);
                if (mAdView != null) {
                    SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 2, resquestPlace);
                    sdkInfo.setRequestTimes(requestTimes);
                    mAdView.adFail(sdkInfo, requestCode, requestId, errorMsg);
                }
            }

            // Click records code 5 and notifies the view listener and the wrapper; the clicked
            // campaign argument is not used.
            @Override
            public void onAdClick(Campaign campaign) {
                addStatistics(sort, 5);
                if (mAdView != null) {
                    mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                }
                if (mbYoYoAd != null) {
                    mbYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                }
            }

            // Impression records code 3 and notifies the view listener and the wrapper; the count
            // argument is not used.
            @Override
            public void onLoggingImpression(int i) {
                addStatistics(sort, 3);
                if (mAdView != null) {
                    mAdView.adShow(sdkInfo, requestCode, requestId);
                }

                if (mbYoYoAd != null) {
                    mbYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                }
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });
        // Download and redirection events are only logged.
        mbNativeHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                XLog.e("pro", "start---");

            }

            @Override
            public void onDownloadProgress(int progress) {
                XLog.e("pro", "progress----" + progress);
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                XLog.e("pro", "finish---");

            }

            // Returning false leaves the SDK's default loading dialog in place.
            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                XLog.e("pro", "onStartRedirection---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                XLog.e("pro", "onFinishRedirection---" + url);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                XLog.e("pro", "onRedirectionFailed---");
            }
        });
        // Starts the asynchronous native load.
        mbNativeHandler.load();
    }

    /**
     * Both native entry points share one implementation.
     */
    @Override
    public void getNativeAd2(int sort, int requestCode, long requestId, int adNum, String adUnitId, int requestTimes, int resquestPlace) {
        getNativeAd(sort, requestCode, requestId, adNum, adUnitId, requestTimes, resquestPlace);
    }

    /**
     * Requests a rewarded video. placement, userId and extra are not read. Load outcome, show,
     * click, reward and close all go to mAdRewardVideoListener and to the MbYoYoAd wrapper.
     */
    @Override
    public void getRewardVideo(final int sort, final int requestCode, final long requestId, String adUnitId, String placement, String userId, int extra, int requestTimes, int resquestPlace) {
        String mbUnitId = null;
        String mbPlacementId = null;
        if (!StringUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
            String[] split = adUnitId.split("_");
            mbUnitId = split[0];
            mbPlacementId = split[1];
        }
        final MBRewardVideoHandler interstitialVideoHandler = new MBRewardVideoHandler(mContext, mbUnitId, mbPlacementId);
        final MbYoYoAd rewardVideoYoYoAd = new MbYoYoAd(mContext, adUnitId);
        SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 6, resquestPlace);
        // A final alias, so the anonymous listener can capture the SdkInfo; start time and request
        // count are set before loading.
        final SdkInfo finalSdkInfo = sdkInfo;
        finalSdkInfo.setRequestStartTime(System.currentTimeMillis());
        finalSdkInfo.setRequestTimes(requestTimes);
        rewardVideoYoYoAd.setSdkInfo(finalSdkInfo);
        // One-element array so the listener callbacks can share and flip one flag. It makes sure
        // the reward is verified once even though both onVideoComplete and onAdClose can verify
        // it.
        final boolean[] rewardVerified = {false};
        rewardVideoYoYoAd.setMBRewardVideoHandler(interstitialVideoHandler);

        interstitialVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                XLog.e(TAG, "onLoadSuccess: " + requestId);

            }

            // Load success stamps the end time and records code 11. Only when isMain is true is
            // the wrapped ad handed to the listener, and code 11 is then recorded a second time. A
            // non-main request just logs.
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(sort, 11);
                if (isMain) {
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adSuccess(finalSdkInfo, requestCode, requestId, rewardVideoYoYoAd);
                    }
                    addStatistics(sort, 11);
                }
                XLog.e(TAG, "onVideoLoadSuccess: " + requestId);
            }

            // Load failure notifies the listener before stamping the end time and then marks the
            // wrapper failed.
            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {

                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(finalSdkInfo, requestCode, requestId, errorMsg);
                }
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                rewardVideoYoYoAd.setAdFail(finalSdkInfo, requestCode, requestId, errorMsg);
                XLog.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);

            }

            // Show failure is reported through the same adFail path as a load failure.
            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                XLog.e("onError " + errorMsg);
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(finalSdkInfo, requestCode, requestId, errorMsg);
                }
                finalSdkInfo.setRequestEndTime(System.currentTimeMillis());
                rewardVideoYoYoAd.setAdFail(finalSdkInfo, requestCode, requestId, errorMsg);
                XLog.e(TAG, "onShowFail=" + errorMsg);

            }

            // The click is counted on the SdkInfo before the listener sees it. Code 5 is recorded,
            // and the wrapper gets the click with no extra data.
            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {

                finalSdkInfo.adClick();
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClick(finalSdkInfo, requestCode, requestId);
                }
                addStatistics(sort, 5);
                rewardVideoYoYoAd.setAdClicked(finalSdkInfo, requestCode, requestId, null);
                XLog.e(TAG, "onVideoAdClicked : " + requestId);

            }

            // Show goes to the listener first and then to the wrapper.
            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {

                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adShow(finalSdkInfo, requestCode, requestId);
                }
                XLog.e("sigmob_onADShow");
                rewardVideoYoYoAd.setAdShow(finalSdkInfo, requestCode, requestId);
                XLog.e(TAG, "onAdShow");

            }

            // When rewardInfo is null, nothing is reported for the close, not even adClose or
            // dismissal.
            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (rewardInfo != null) {


                    // The reward is verified on close only when the view was complete and it was
                    // not already verified; an early close still reports adClose.
                    if (rewardInfo.isCompleteView() && !rewardVerified[0]) {
                        rewardVerified[0] = true;
                        addStatistics(sort, 12);
                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adRewardVerify(finalSdkInfo, requestCode, requestId,new ArrayList<>());
                        }
                        if (rewardVideoYoYoAd != null) {
                            rewardVideoYoYoAd.setRewardVerify(finalSdkInfo, requestCode, requestId);
                        }
                    }
                    XLog.e("sigmob_onADClose");
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adClose(finalSdkInfo, requestCode, requestId);
                    }
                    // Dismissal reaches the wrapper after the listener's adClose.
                    rewardVideoYoYoAd.setAdDismissed(finalSdkInfo, requestCode, requestId);
                    XLog.e(TAG, "onAdClose rewardinfo :" + "RewardName:" + rewardInfo.getRewardName() + "RewardAmout:" + rewardInfo.getRewardAmount() + " isCompleteView：" + rewardInfo.isCompleteView());
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                XLog.e(TAG, "onEndcardShow : " + requestId);
            }

            // Completion verifies the reward ahead of close. If onVideoComplete fires first, it
            // sets the flag and records code 12, so a later onAdClose with a complete view sends
            // only adClose and dismissal.
            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                if (rewardVerified[0]) {
                    return;
                }
                rewardVerified[0] = true;
                addStatistics(sort, 12);
                if (mAdRewardVideoListener != null) {
                    // An empty list is passed as the reward payload.
                    mAdRewardVideoListener.adRewardVerify(finalSdkInfo, requestCode, requestId,new ArrayList<>());
                }
                XLog.e(TAG, "onVideoComplete : " + requestId);

                if (rewardVideoYoYoAd != null) {
                    rewardVideoYoYoAd.setRewardVerify(finalSdkInfo, requestCode, requestId);
                }

            }
        });


        // Reward plus and mute mode are configured before load() so they apply to this request.
        interstitialVideoHandler.setRewardPlus(true);
        interstitialVideoHandler.playVideoMute(2);
        interstitialVideoHandler.load();
    }


    /**
     * Loads and shows a splash ad into container using the given activity. Load, show, click and
     * dismiss events go to mAdSplashListener; no MbYoYoAd wrapper is made for splash.
     */
    @Override
    public void getSplashAd(Activity activity, final int sort, final int requestCode, final long requestId, final String adUnitId, ViewGroup container, View skipView, double direct, boolean backup, int version, final int requestTimes, int resPlace) {
        // Load timeout in milliseconds, 30000 normally and 50000 when backup is true.
        long timeout = 30000;
        if (backup) {
            timeout = 50000;
        }
        String mbUnitId = null;
        String mbPlacementId = null;
        if (!StringUtils.isEmpty(adUnitId) && adUnitId.contains("_")) {
            String[] split = adUnitId.split("_");
            mbUnitId = split[0];
            mbPlacementId = split[1];
        }
        // Built before the handler so that the load and show listeners share one SdkInfo with its
        // start time already set.
        final SdkInfo sdkInfo = getAdSdkInfo(adUnitId, sort, 1, resPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // The handler is captured by the load listener, which calls show on it after loading.
        MBSplashHandler splashHandler = new MBSplashHandler(activity, mbUnitId, mbPlacementId);
        // Applies the timeout chosen above to the load.
        splashHandler.setLoadTimeOut(timeout);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {


            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // The listener can refuse the loaded ad; adReadyShow returning false ends the
                // callback before adReady is sent, code 11 is recorded and the ad is shown. With
                // no listener the ad is treated as ready.
                if (mAdSplashListener != null && !mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {
                    XLog.e(TAG, "getSplashAd 不需要展示");
                    return;
                }

                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                }
                addStatistics(sort, 11);
                splashHandler.show(container);
                XLog.e(TAG, "onLoadSuccessed" + reqType);
            }

            // Load failure stamps the end time, records code 4 and reports to the listener with
            // the SDK message.
            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int reqType) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(sort, 4);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, s);
                }
                XLog.e(TAG, "onLoadFailed" + s + reqType);
            }

            // Zoom-out support is not handled.
            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }
        });

        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                addStatistics(sort, 3);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
                XLog.e(TAG, "onShowSuccessed");
            }

            // Show failure records code 4 and uses the same adFail call as load failure, without
            // stamping an end time.
            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                addStatistics(sort, 4);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(requestCode, sdkInfo, s);
                }
                XLog.e(TAG, "onShowFailed" + s);
            }

            // Click records code 5 before sdkInfo.adClick() and the listener call.
            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                addStatistics(sort, 5);
                sdkInfo.adClick();
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }
                XLog.e(TAG, "onAdClicked");
            }

            // Dismissal is handed to the base class splashDismiss with the request code, unit id
            // and sort; the dismiss type is only logged.
            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int type) {
                splashDismiss(requestCode, adUnitId, sort);
                XLog.e(TAG, "onDismiss" + type);
            }

            // Countdown ticks are only logged.
            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {
                XLog.e(TAG, "onAdTick" + millisUntilFinished);
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }
        });
        // preLoad only loads; onLoadSuccessed shows the splash into the container once the
        // listener's adReadyShow allows it. skipView and direct are not used.
        splashHandler.preLoad();
    }

}
