/*
 * Runs one splash ad request for a position once the ad source list arrives, with at most one
 * fallback. When no list is returned, fail hands the request to a lazily created EmptyAdFactory.
 * On success the candidate list is filled via getAdByWeight and stripped of disabled sources, and
 * the SDK of its first entry is asked for a splash ad; that SDK's listener wraps mAdSplashListener
 * to stamp notice type and dialog action and to record quota actions and statistics. If the first
 * SDK reports a failure, a second candidate is tried only when one exists and the timeout window
 * is still open. A failure of the second source is final, so no more than two sources are tried
 * per request.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds every request parameter as a final field so the anonymous listeners built in success can
 * still read them when SDK callbacks arrive later.
 */
class SplashSourceCallback implements IAdSource {
    private static final String TAG = "AdFactory";

    final AdFactory adFactory;
    final long requestId;
    final int finalPosition;
    final int requestCode;
    final ViewGroup adsParent;
    final View skipBtn;
    final double heightPercent;
    final int requestPlace;
    final String noticeType;
    final String dialogAction;
    /**
     * Overall window, measured from startRequestTime, in which a failed first source may still
     * fall back to the second; zero or a negative value means no limit.
     */
    final long timeOutMillis;
    final long startRequestTime;
    final Activity activity;
    /**
     * Passed straight to each SDK's getSplashAd; unlike timeOutMillis it plays no part in the
     * fallback decision here.
     */
    final int sdkTimeOutMillis;

    SplashSourceCallback(AdFactory factory, long id, int position, int code, ViewGroup parent, View skip, double percent, int place, String noticeTy, String action, long timeOut, long startRequestTime, Activity activity, int sdkTimeOutMillis) {
        this.adFactory = factory;
        this.requestId = id;
        this.finalPosition = position;
        this.requestCode = code;
        this.adsParent = parent;
        this.skipBtn = skip;
        this.heightPercent = percent;
        this.requestPlace = place;
        noticeType = noticeTy;
        dialogAction = action;
        timeOutMillis = timeOut;
        this.startRequestTime = startRequestTime;
        this.activity = activity;
        this.sdkTimeOutMillis = sdkTimeOutMillis;
    }

    /**
     * Uses the stored request id rather than the requestId parameter, and sourceId is not used.
     */
    @Override
    public void fail(int sourceId, long requestId, String sourceAppId, String error) {
        XLog.e(TAG, "getSplash fail = " + this.requestId);

        // 没有广告返回数据
        AnalysisUtils.addStatistics(finalPosition, -2L, 8);

        // The EmptyAdFactory is created once and then reused, but its splash listener is set again
        // on every failure so it reports to whatever mAdSplashListener the factory holds now.
        if (adFactory.mEmptyAdFactory == null) {
            adFactory.mEmptyAdFactory = new EmptyAdFactory();
        }
        adFactory.mEmptyAdFactory.setAdSplashListener(adFactory.mAdSplashListener);
        adFactory.mEmptyAdFactory.getSplashAd(finalPosition, requestCode, this.requestId, sourceAppId, adsParent, skipBtn, heightPercent, error, 1, requestPlace);
    }

    @Override
    public void success(List<AdConfigListBean> adConfigListBeans) {

        // Each success replaces the factory's map with a new SparseArray before candidates are
        // chosen.
        adFactory.map = new SparseArray<>();
        final List<AdConfigListBean> adConfigListBeans1 = new ArrayList<>();
        // getAdByWeight fills adConfigListBeans1 from the full returned list; only that filled
        // list is filtered and used below.
        adFactory.getAdByWeight(adConfigListBeans, adConfigListBeans1, adConfigListBeans.size());

        if (adFactory.mDisableAdSourceSet.size() > 0) {
            // Removal goes through the Iterator so entries can be dropped while looping without a
            // ConcurrentModificationException; null entries are kept.
            for (Iterator<AdConfigListBean> iterator = adConfigListBeans1.iterator(); iterator.hasNext(); ) {
                AdConfigListBean adConfigListBean = iterator.next();

                if (adConfigListBean != null && adFactory.mDisableAdSourceSet.contains(adConfigListBean.getAdSourceId())) {
                    iterator.remove();
                    XLog.e(TAG, "remove AdSource " + adConfigListBean.getAdSourceId() + ", position =" + finalPosition);
                }
            }
        }

        // Taken after filtering, so size counts only usable sources; it decides both whether a
        // fallback exists and the single-candidate flag (size == 1) passed to getSplashAd.
        final int size = adConfigListBeans1.size();

        // With no candidates left after filtering, no SDK is asked and the listener, if set, gets
        // a single adFail.
        if (size > 0) {
            XLog.d(TAG, "success adConfigListBeans size = " + size);
            final AdConfigListBean adConfigListBean = adConfigListBeans1.get(0);
            XLog.e(TAG, "adConfigListBean :" + adConfigListBean.toString());
            XLog.e(TAG, "开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + finalPosition);

            final IAdFactory_ sdk = adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());

            // 跳过时间
            sdk.setSkipTime(adFactory.mSkipTime);
            // 用户id信息
            sdk.setUserId(adFactory.mUserId);

            // The last argument of startRequestAd is the attempt index: 1 here, 2 for the
            // fallback.
            if (adFactory.mAdSplashListener != null) {
                adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(sdk.getSdkVersion(), sdk.getSource(),
                        adConfigListBean.getAdPlaceId(), finalPosition,
                        noticeType, dialogAction), 1);
            }

            // The listener is set before getSplashAd below so that callbacks fired during that
            // call already reach it.
            sdk.setAdSplashListener(new SplashAdapter(adFactory.mAdSplashListener) {
                @Override
                public void adClick(int requestCode, SdkInfo sdkInfo) {
                    if (sdkInfo != null) {
                        sdkInfo.adClick();
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }

                    // The first click records quota action 3; any later click records action 4
                    // with its count only when isOverClickTimes reports the limit passed,
                    // otherwise nothing is recorded.
                    if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
                        AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 3);
                    } else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                        AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
                    }

                    super.adClick(requestCode, sdkInfo);
                }

                @Override
                public void adFail(int requestCode, SdkInfo sdkInfo, String error) {
                    XLog.e(TAG, "请求失败 ：" + error);

                    // Fallback needs a second source and, when timeOutMillis is positive, less
                    // than that many ms since startRequestTime. E.g. with timeOutMillis 3000, a
                    // failure at 1200 ms tries the second source, one at 3200 ms reports the
                    // failure instead. Math.abs keeps the elapsed value positive even if the clock
                    // moved backwards.
                    if (size > 1 && (timeOutMillis <= 0L || Math.abs(System.currentTimeMillis() - startRequestTime) < timeOutMillis)) {
                        // 判断集合中广告源数量，去请求第二个
                        final AdConfigListBean adConfigListBean2 = adConfigListBeans1.get(1);
                        XLog.e(TAG, "请求失败，开始请求广告源：" + adConfigListBean2.getAdSourceId() + ", adId = " + finalPosition);
                        final IAdFactory_ sdk1 = adFactory.getIAdFactory_(adConfigListBean2.getAdSourceId());
                        adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(sdk1.getSdkVersion(), sdk1.getSource(),
                                adConfigListBean2.getAdPlaceId(), finalPosition,
                                noticeType, dialogAction), 2);

                        // This listener has no fallback of its own; its adFail reports straight to
                        // mAdSplashListener.
                        sdk1.setAdSplashListener(new SplashAdapter(adFactory.mAdSplashListener) {
                            @Override
                            public void adClick(int requestCode, SdkInfo sdkInfo2) {
                                if (sdkInfo2 != null) {
                                    sdkInfo2.adClick();
                                    sdkInfo2.setNoticeType(noticeType);
                                    sdkInfo2.setDialogAction(dialogAction);
                                }

                                if (sdkInfo2 != null && sdkInfo2.getClickTimes() == 1) {
                                    AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean2.getAdSourceId(), 3);
                                } else if (sdkInfo2 != null && AdQuotaManager.isOverClickTimes(adFactory.mContext, 1, adConfigListBean2.getAdSourceId(), sdkInfo2.getClickTimes())) {
                                    AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean2.getAdSourceId(), 4, sdkInfo2.getClickTimes());
                                }

                                super.adClick(requestCode, sdkInfo2);
                            }

                            // Stamps and reports the failure as final, then records the same
                            // failure statistic as the no-fallback branch.
                            @Override
                            public void adFail(int requestCode, SdkInfo sdkInfo, String error) {
                                if (sdkInfo != null) {
                                    sdkInfo.setNoticeType(noticeType);
                                    sdkInfo.setDialogAction(dialogAction);
                                }

                                // 广告源加载失败
                                adFactory.mAdSplashListener.adFail(requestCode, sdkInfo, error);
                                // 请求失败
                                AnalysisUtils.addStatistics(finalPosition, -3L, 14);
                            }

                            // Unlike the first source's adShow, this one stamps notice type and
                            // dialog action before forwarding; statistics and quota use the second
                            // candidate's ad id and source id.
                            @Override
                            public void adShow(int requestCode, SdkInfo sdkInfo) {
                                if (sdkInfo != null) {
                                    sdkInfo.setNoticeType(noticeType);
                                    sdkInfo.setDialogAction(dialogAction);
                                }

                                super.adShow(requestCode, sdkInfo);

                                AnalysisUtils.addStatistics(finalPosition, adConfigListBean2.getAdId(), 11);
                                AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean2.getAdSourceId(), 1);
                            }
                        });

                        try {
                            // Passes attempt index 2; the single-candidate flag is always false
                            // here because this path needs size > 1.
                            sdk1.getSplashAd(
                                    activity,
                                    finalPosition,
                                    requestCode,
                                    requestId,
                                    adConfigListBean2.getAdPlaceId(),
                                    adsParent,
                                    skipBtn,
                                    heightPercent,
                                    size == 1,
                                    sdkTimeOutMillis,
                                    2,
                                    requestPlace);

                            // The request action (code 2) is recorded only when getSplashAd
                            // returned without throwing.
                            AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean2.getAdSourceId(), 2);
                        } catch (Exception e) {
                            XLog.e(TAG, "getSplash Exception : " + e);
                            if (adFactory.mAdSplashListener != null) {
                                // If sdk1 or the bean is null, a SdkInfo with empty version,
                                // source and place id is built so the listener still gets the
                                // position and notice settings.
                                SdkInfo temp = (sdk1 == null || adConfigListBean2 == null) ?
                                        new SdkInfo("","","", finalPosition, noticeType , dialogAction) :
                                        new SdkInfo(sdk1.getSdkVersion(), sdk1.getSource(),
                                                adConfigListBean2.getAdPlaceId(), finalPosition,
                                                noticeType, dialogAction);

                                adFactory.mAdSplashListener.adFail(requestCode, temp, e.getMessage());

                            }
                        }

                    } else {
                        // 集合中只有一条数据，或已经超时
                        XLog.e(TAG, adConfigListBeans1.size() > 1 ? "请求失败，但是已经超时，不再请求下一个" : "请求失败，但是没有其他广告源");
                        // Reached with one candidate or once the window has passed; the original
                        // failure becomes final.
                        if (sdkInfo != null) {
                            sdkInfo.setNoticeType(noticeType);
                            sdkInfo.setDialogAction(dialogAction);
                        }

                        // 广告源加载失败
                        adFactory.mAdSplashListener.adFail(requestCode, sdkInfo, error);
                        // 请求失败
                        AnalysisUtils.addStatistics(finalPosition, -3L, 14);
                    }
                }

                @Override
                public void adShow(int requestCode, SdkInfo sdkInfo) {
                    // Forwards first, then records statistics with the first candidate's ad id and
                    // quota action 1; notice type and dialog action are not stamped here.
                    super.adShow(requestCode, sdkInfo);

                    AnalysisUtils.addStatistics(finalPosition, adConfigListBean.getAdId(), 11);
                    AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 1);
                }
            });

            // An exception thrown during getSplashAd is turned into an adFail on the listener and
            // does not start the fallback; failures the SDK reports through the adapter's adFail
            // can.
            try {
                sdk.getSplashAd(activity, finalPosition, requestCode, requestId, adConfigListBean.getAdPlaceId(), adsParent, skipBtn, heightPercent, size == 1, sdkTimeOutMillis, 1, requestPlace);

                AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 2);
            } catch (Exception e) {
                XLog.e(TAG, "getSplash Exception : " + e);
                if (adFactory.mAdSplashListener != null) {
                    // Same placeholder rule as the fallback path: empty SDK fields when sdk or the
                    // bean is null, real ones otherwise.
                    SdkInfo temp = (sdk == null || adConfigListBean == null) ?
                            new SdkInfo("","","", finalPosition, noticeType , dialogAction) :
                            new SdkInfo(sdk.getSdkVersion(), sdk.getSource(),
                                    adConfigListBean.getAdPlaceId(), finalPosition,
                                    noticeType, dialogAction);

                    adFactory.mAdSplashListener.adFail(requestCode, temp, e.getMessage());

                }
            }
        } else if (adFactory.mAdSplashListener != null) {
            // 没有适合的广告
            adFactory.mAdSplashListener.adFail(requestCode, new SdkInfo("", "", "", finalPosition, noticeType , dialogAction), "没有适合的广告来源");
        }
    }
}
