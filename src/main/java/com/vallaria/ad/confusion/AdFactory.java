/*
 * Takes ad requests for splash, express or native, two interaction kinds, reward video, banner and
 * icon, and routes them to provider factories picked from a server config list. Most entry points
 * first check the static disable switch and a quota. They then fetch candidate configs through
 * AdManage.getAdType and order them with the weighted random draw in getAdByWeight. Express,
 * interaction and reward requests try candidates one after another, at most three, through the
 * *Recursion methods; banner and icon hand candidates straight to a provider. The express and
 * reward flows also arm a Handler timeout, while mRespHashMap marks request ids that are still
 * live and removeCallback cancels the timeout and resets the shared per-request state.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.vallaria.ad.baidu.BaiduAdFactory;
import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.RequestAdInfo;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.ks.KSAdFactory;
import com.vallaria.ad.main.AdFactoryListener;
import com.vallaria.ad.main.IAdBannerListener;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory;
import com.vallaria.ad.main.IAdFactoryListener;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdIconListener_;
import com.vallaria.ad.main.IAdInteractionListener;
import com.vallaria.ad.main.IAdRewardVideoListener;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdVideoListener;
import com.vallaria.ad.main.IAdView;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.mbridge.MbAdFactory;
import com.vallaria.ad.oppo.OppoAdFactoty;
import com.vallaria.ad.service.RequestService;
import com.vallaria.ad.sigmob.SigmobFactory;
import com.vallaria.ad.tencent.TencentAdFactory;
import com.vallaria.ad.toutiao.TouTiaoAdFactory;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.vivo.VivoAdFactoty;
import com.vallaria.ad.xiaomi.XiaomiAdFactoty;
import com.vallaria.ad.yoyoplat.YPFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * @description: 广告工厂类
 */
public class AdFactory implements IAdFactory {
    private final String TAG = "AdFactory";

    /**
     * Static, so it is shared by every AdFactory instance. The express, interaction, interaction2
     * and reward flows forward success, click and show events to it; the banner adapter in this
     * class does not call it.
     */
    private static AdFactoryCallBack sAdFactoryCallBack;

    Context mContext;
    /**
     * Handed to each provider factory through setUserId before a request is started, so it must be
     * set before requesting ads that need a user.
     */
    public String mUserId;
    /**
     * Read by the splash paths and wrapped by setAdFactoryListener; it is also given to the empty
     * factory when the config fetch fails.
     */
    IAdSplashListener mAdSplashListener;

    /**
     * Keyed by requestCode. The interaction flows append each provider error after a newline, and
     * finishExpressAd and finishRewardVideo read the joined text as their failure message.
     * removeCallback replaces it with a new empty array.
     */
    SparseArray<String> errors = new SparseArray<>(); //用于记录每层广告失败的信息
    /**
     * Keyed by each config's sort value, so SparseArray iteration visits sources in the order
     * getAdByWeight drew them. The array is handed to providers through setConfig, and
     * finishExpressAd and finishRewardVideo scan it for loaded results.
     */
    protected SparseArray<AdResult> map = new SparseArray<>(); //用于记录广告平台
    /**
     * Created in the constructor with no Looper argument, so it posts timeouts to the Looper of
     * the thread that built this AdFactory.
     */
    private Handler mHandler;
    /**
     * Holds one pending timeout task at a time. getExpressAd and the reward flow assign it, and
     * removeCallback cancels it and sets it to null.
     */
    private Runnable mRunnable;
    /**
     * Maps a request id to a count (1 for express and reward, or the candidate total in
     * getAdFactoryImpl). An id that is present means the request has not yet finished or timed
     * out. The express and reward callbacks drop late results whose id is gone.
     */
    HashMap<Long, Integer> mRespHashMap = new HashMap<>();

    /**
     * Provider factories are created lazily by getIAdFactory_, one per source id, and are released
     * and nulled by destroy.
     */
    private TencentAdFactory mTencentAdFactory;
    private TouTiaoAdFactory mTouTiaoAdFactory;
    private BaiduAdFactory mBaiduAdFactory;
    private KSAdFactory mKSAdFactory;
    private YPFactory mYPFactory;
    private TouTiaoAdFactory mGroMoreAdFactory;
    private SigmobFactory mSigmobFactory;
    private MbAdFactory mMbAdFactory;
    private VivoAdFactoty mVivoAdFactoty;
    private OppoAdFactoty mOppoAdFactoty;
    private XiaomiAdFactoty mXiaomiAdFactoty;

    /**
     * Fallback factory used when a source id is unknown, its SDK is absent, the config fetch fails
     * or a quota is reached. It reports the supplied message as a failure.
     */
    EmptyAdFactory mEmptyAdFactory;

    private IAdView mAdView;
    private IAdIconListener_ mAdIconListener;
    private IAdVideoListener mAdVideoListener;
    IAdBannerListener mAdBannerListener;
    private IAdInteractionListener mAdInteractionListener;
    private IAdRewardVideoListener mAdRewardVideoListener;
    /**
     * Plain value store for setSkipTime and getSkipTime; nothing else in this class reads it.
     */
    int mSkipTime;


    /**
     * Static switch. When it is true, the splash, express, interaction, interaction2, reward and
     * banner entry points fail at once with "不允许请求广告" and never fetch configs.
     */
    public static boolean sDisableAdRequest;
    public static boolean sShowDownloadPopup = true;

    /**
     * Source ids added through setDisableAdSource. Only getExpressAd, getInteraction and
     * getInteraction2 filter their drawn candidates against it; duplicates collapse because it is
     * a set.
     */
    Set<Integer> mDisableAdSourceSet = new HashSet<>();

    /**
     * Passed to providers only in getRewardVideoRecursion. setCustomData replaces the whole map
     * reference.
     */
    private Map<String, String> mCustomData = new HashMap<>();

    /**
     * The Handler is created here, so the constructing thread needs a Looper, such as the main
     * thread.
     */
    public AdFactory(Context context) {
        mContext = context;
        mHandler = new Handler();

    }

    /**
     * The express timeout handler. It checks the recorded sources in key order and delivers the
     * first source whose AdResult already holds ads. If none has ads, it reports the collected
     * error for the requestCode, or "TimeOut" when there is none.
     */
    private void finishExpressAd(int position, String noticeType, String dialogAction, int requestCode, long requestId) {
        XLog.e("AdFactory", "getExpressAd runnable");
        // Keys are sort values, so the earliest-drawn source whose result list is non-null wins
        // even if a later source also loaded.
        for (int i = 0; i < map.size(); i++) {
            List<YoYoAd> yoYoAds = map.valueAt(i).getList();
            if (yoYoAds != null) {
                AnalysisUtils.addStatistics(position, map.valueAt(i).getAdId(), 11);
                SdkInfo sdkInfo = new SdkInfo(yoYoAds.get(0).getSdkVersion(), yoYoAds.get(0).getSourceName(), yoYoAds.get(0).getAdPlaceId(), position, noticeType, dialogAction);
                if (yoYoAds != null && yoYoAds.size() > 0) {
                    sdkInfo.setAdNum(yoYoAds.size());
                }
                mAdView.adSuccess(sdkInfo, requestCode, requestId, yoYoAds);

                // Removing the id makes the mRespHashMap check in the express adSuccess adapter
                // ignore a provider that finishes after this timeout.
                mRespHashMap.remove(requestId);
                removeCallback(requestId);
                return;
            }
        }
        XLog.e("AdFactory", "yoyo ad fail by TimeOut");
        SdkInfo sdkInfo = new SdkInfo();
        sdkInfo.setNoticeType(noticeType);
        sdkInfo.setDialogAction(dialogAction);
        mAdView.adFail(sdkInfo, requestCode, requestId, StringUtil.notNull(errors.get(requestCode), "TimeOut"));
        AnalysisUtils.addStatistics(position, -3, 14);
        mRespHashMap.remove(requestId);
        removeCallback(requestId);
    }

    /**
     * Reward timeout handler. It shows the first reward video already loaded, in sort order;
     * otherwise it reports the joined errors for requestCode, or "TimeOut". It calls
     * removeCallback() with id 0, so the request id stays in mRespHashMap, and the lambda built in
     * getRewardVideo removes it right after this method returns.
     */
    private void finishRewardVideo(int baseAdId, int requestCode) {
        XLog.e("LogUtil", "getRewardVideo runnable");
        for (int i = 0; i < map.size(); i++) {
            YYRewardVideoAd yyRewardVideoAd = map.valueAt(i).getYYRewardVideoAd();
            if (yyRewardVideoAd != null) {
                AnalysisUtils.addStatistics(baseAdId, map.valueAt(i).getAdId(), 11);
                // On timeout the loaded video is shown directly, and no adSuccess is sent to the
                // reward listener from this path.
                yyRewardVideoAd.show();
                removeCallback();
                return;
            }
        }
        XLog.e("LogUtil", "yoyo ad fail by TimeOut");
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.adFail(null, requestCode, StringUtil.notNull(errors.get(requestCode), "TimeOut"));
        }
        AnalysisUtils.addStatistics(baseAdId, -3, 14);
        removeCallback();
    }

    /**
     * 通过权重获取广告
     *
     * @param list         候选广告配置列表
     * @param resultList   通过权重筛选后的列表
     * @param allAdWeight  初始候选广告数量
     */
    final void getAdByWeight(List<AdConfigListBean> list, List<AdConfigListBean> resultList, int allAdWeight) {
        /**
         * 获取广告全部权重
         */
        int adWeight = 0;
        // The input list is drained by this method: each call removes the drawn bean and recurses
        // until the list is empty, so callers must not reuse it.
        for (AdConfigListBean bean : list) {
            adWeight = adWeight + bean.getWeight();
        }
        boolean isReset = false; //权重全为0时重置全部权重
        // An all-zero total can only be broken by the reset below, which keeps beans with weight 0
        // from blocking the draw forever.
        if (adWeight == 0) {
            isReset = true;
        }
        // When every weight is 0, each bean gets weight 1 and the total becomes the number of
        // beans still in the list, so every draw picks one of them.
        // On an empty first call the total is 0 and the method returns with nothing added.
        if (isReset) {
            for (AdConfigListBean bean : list) {
                bean.setWeight(1);
            }
            adWeight = list.size();
        }
        if (adWeight == 0) {
            return;
        }

        Random random = new Random();
        // randomWeight lies in 1..adWeight and each bean's weight is subtracted in list order; the
        // bean that brings it to 0 or below is drawn. Example with weights [3, 1]: a draw of 2
        // gives 2-3=-1, so the first bean is drawn; a draw of 4 gives 4-3=1, then 1-1=0, so the
        // second is drawn. With weights [0, 5], the zero bean can never be drawn first; once the
        // other bean is removed, the total is 0 and the reset draws it last.
        int randomWeight = random.nextInt(adWeight) + 1;
        for (Iterator<AdConfigListBean> iterator = list.iterator(); iterator.hasNext(); ) {
            AdConfigListBean bean = iterator.next();
            randomWeight -= bean.getWeight();
            if (randomWeight > 0) {
                continue;
            }
            // sort is the draw position. With 3 beans at the start, allAdWeight is 3, so the first
            // drawn bean gets 3-3=0, the second 3-2=1 and the third 3-1=2.
            bean.setSort(allAdWeight - list.size());
            // After a reset the remaining beans still have weight 1, so the next call sums to
            // their count and does not reset again.
            if (isReset) { //重置权重后，对保留下来的广告设置权重为0
                bean.setWeight(0);
            }

            /**
             * 判断广告sdk是否接入到项目，没有接入，则不使用
             */
            boolean isSdkInit = isSdkInit(bean.getAdSourceId());
            // A bean whose SDK is not present is dropped from resultList but still uses up a sort
            // slot, so sort values in resultList can have gaps.
            if (isSdkInit) {
                resultList.add(bean);
            }

            // Removal goes through the iterator, so the foreach loops above and the recursive call
            // see the shortened list.
            iterator.remove();
            if (list.size() > 0) {
                getAdByWeight(list, resultList, allAdWeight);
            }
            return;

        }
    }

    /**
     * Config fetch without a request id: nothing is put in mRespHashMap and the listener gets the
     * two-argument onAdFactory. Used by getBaseSplashAd and getIconAd.
     */
    private void getAdFactory(int adId,
                              IAdFactoryListener listener) {
        // 异步获取广告配置
        getAdFactoryImpl(adId, listener, false);
    }

    /**
     * Returns the static callback shared by every instance; it may be null.
     */
    public static AdFactoryCallBack getAdFactoryCallBack() {
        return sAdFactoryCallBack;
    }

    /**
     * requestId 0 tells getAdFactoryImpl not to register the request in mRespHashMap.
     */
    private void getAdFactoryImpl(int adId,
                                  IAdFactoryListener listener, boolean drawExpress) {
        getAdFactoryImpl(adId, listener, drawExpress, 0);
    }

    /**
     * drawExpress true makes getAdFactoryImpl call the three-argument onAdFactory with each bean's
     * positionType, and the given requestId registers the candidate count in mRespHashMap.
     */
    private void getDrawAdFactory(int adId,
                                  IAdFactoryListener listener, long requestId) {
        // 异步获取广告配置
        getAdFactoryImpl(adId, listener, true, requestId);
    }

    /**
     * Requests source index of list and chains to index+1 from the provider's adFail, so sources
     * are tried one at a time in draw order. A success is forwarded only while requestId is still
     * in mRespHashMap; the 15 s timeout from getExpressAd and the final failure both end the chain
     * through removeCallback.
     */
    private void getExpressAdRecursion(List<AdConfigListBean> list, int index, int size, int width, int requestPlace,
                                       long requestId, int requestCode, int position, String noticeType, String dialogAction,
                                       SdkInfo sdkInfo, String error) {
        // Once the timeout has removed the id, a provider failure that arrives later does not
        // start another source.
        if (!mRespHashMap.containsKey(requestId)) {
            XLog.e("AdFactory", "getExpressAd 已经超时");
            return;
        }

        // At most three sources are tried, indexes 0, 1 and 2. Example: with 5 candidates, the
        // third failure calls this with index 3 and the request fails; with 2 candidates, the
        // second failure reaches index 2 equal to size and fails. The reported error is the last
        // provider's message.
        if (index > 2 || list.size() <= index) {
            XLog.e("AdFactory", "getExpressAd 不需要再次请求 number = " + index);
            if (sdkInfo == null) {
                sdkInfo = new SdkInfo();
            }
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(noticeType);
                sdkInfo.setDialogAction(dialogAction);
            }
            if (mAdView != null) {
                mAdView.adFail(sdkInfo, requestCode, requestId, error);
            }
            removeCallback(requestId);
            return;
        }

        AdConfigListBean adConfigListBean = list.get(index);
        if (adConfigListBean != null) {
            int number = index + 1;
            XLog.e("AdFactory", "getExpressAd 第" + number + "次请求，开始请求广告源："
                    + adConfigListBean.getAdSourceId() + ", adId = " + position + ", adPlaceId = " + adConfigListBean.getAdPlaceId());

            //load the third-party ad
            IAdFactory_ adFactory_ = getIAdFactory_(adConfigListBean.getAdSourceId());
            if (mAdView != null) {
                mAdView.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(),
                        adConfigListBean.getAdPlaceId(), position, noticeType, dialogAction), number);
            }
            // Registers this source under its sort key before loading; finishExpressAd later scans
            // these entries. SparseArray.append replaces a value whose key is already present.
            map.append(adConfigListBean.getSort(), new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), position, null));
            adFactory_.setConfig(map, 0);
            adFactory_.setUserId(mUserId);
            // Each attempt installs a fresh adapter that stamps the request's noticeType and
            // dialogAction on every event and reports the outer requestId to mAdView instead of
            // the provider's id.
            adFactory_.setAdView(new IAdView() {
                @Override
                public void adSuccess(SdkInfo sdkInfo, int requestCode, long respId, List<YoYoAd> list) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    // Late success after the timeout or after a final failure is only logged, so
                    // mAdView gets at most one adSuccess per live request.
                    if (mRespHashMap.containsKey(requestId)) {
                        XLog.e("AdFactory", "getExpressAd adSuccess requestCode = " + requestCode + ", requestId = " + requestId);

                        if (mAdView != null) {
                            if (sdkInfo != null && list != null && list.size() > 0) {
                                sdkInfo.setAdNum(list.size());
                            }
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
                        }
                        // Clears the id, cancels the pending timeout and resets errors and map
                        // before the static callback hears about the success.
                        removeCallback(requestId);
                        if (sAdFactoryCallBack != null) {
                            sAdFactoryCallBack.adSuccess(requestCode, sdkInfo);
                        }
                    } else {
                        XLog.d("AdFactory", "getExpressAd adSuccess but timeout requestCode = " + requestCode + ", requestId = " + requestId);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, long respId, String error) {
                    XLog.e("AdFactory", "getExpressAd 请求失败 requestCode = " + requestCode + ", err = " + error);
                    // Failure does not go to mAdView here; it moves the chain to the next index
                    // and carries the provider's sdkInfo and error so the final adFail can report
                    // them.
                    getExpressAdRecursion(list, index + 1, size, width, requestPlace, requestId, requestCode, position, noticeType, dialogAction, sdkInfo, error);
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode, long respId) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdView != null) {
                        mAdView.adShow(sdkInfo, requestCode, requestId);
                    }
                    // Show events for express ads are recorded with ad type 2 and action 1; the
                    // request itself is recorded with action 2 after the load call below.
                    AdQuotaManager.recordAdAction(mContext, 2, adConfigListBean.getAdSourceId(), 1);
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adShow(requestCode, sdkInfo);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int requestCode, long respId, View view) {
                    if (sdkInfo != null) {
                        sdkInfo.adClick();
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    // sdkInfo counts its own clicks. The first click is recorded with action 3;
                    // later clicks are recorded with action 4 and the count only when
                    // isOverClickTimes returns true for that count.
                    if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
                        AdQuotaManager.recordAdAction(mContext, 2, adConfigListBean.getAdSourceId(), 3);
                    } else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(mContext, 2, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                        AdQuotaManager.recordAdAction(mContext, 2, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
                    }
                    if (mAdView != null) {
                        mAdView.onAdClick(sdkInfo, requestCode, requestId, view);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adClick(requestCode, sdkInfo);
                    }
                }

                @Override
                public void startRequestAd(int requestCode, SdkInfo sdkInfo, int number) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdView != null) {
                        mAdView.startRequestAd(requestCode, sdkInfo, number);
                    }

                }
            });

            // positionType picks the load call: 1 native, 2 express, 4 draw express (which also
            // receives the video listener), any other value native2. A throw is only logged;
            // moving on to the next source happens solely through the adapter's adFail.
            int positionType = adConfigListBean.getPositionType();

            if (positionType == 1) {
                try {
                    adFactory_.getNativeAd(position, requestCode, requestId, size, adConfigListBean.getAdPlaceId(), number, requestPlace);
                } catch (Throwable t) {
                    XLog.e("AdFactory", "getNativeAd fail");
                }
            } else if (positionType == 2) {
                try {
                    adFactory_.getExpressAd(position, requestCode, requestId, adConfigListBean.getAdPlaceId(), size, width, number, requestPlace);
                } catch (Throwable t) {
                    XLog.e("AdFactory", "getNativeAd fail");
                }
            } else if (positionType == 4) {
                try {
                    adFactory_.setAdVideoListener(mAdVideoListener);
                    adFactory_.getDrawExpressAd(position, requestCode, requestId, adConfigListBean.getAdPlaceId(), size, width, number, requestPlace);
                } catch (Throwable t) {
                    XLog.e("AdFactory", "getNativeAd fail");
                }
            } else {
                try {
                    adFactory_.getNativeAd2(position, requestCode, requestId, size, adConfigListBean.getAdPlaceId(), number, requestPlace);
                } catch (Throwable t) {
                    XLog.e("AdFactory", "getNativeAd fail");
                }
            }
            AdQuotaManager.recordAdAction(mContext, 2, adConfigListBean.getAdSourceId(), 2);
        }
    }

    /**
     * Returns the factory for a source id, creating it on first use when AdSdkInfo reports its SDK
     * present. Ids 3 and 12 get separate instances of the same class built with their own id; 18
     * and 19 share one instance; id 6 is created without an SDK check. Unknown ids and absent SDKs
     * yield the empty factory, so the result is never null.
     */
    final IAdFactory_ getIAdFactory_(int adSourceId) {
        XLog.e("getIAdFactory_ adSource = " + adSourceId);
        IAdFactory_ iAdFactory_ = null;
        switch (adSourceId) {
            case 2:
                // If the SDK flag is false the field stays null and the check after the switch
                // substitutes the empty factory.
                if (mTencentAdFactory == null && AdSdkInfo.getInstance().isHasTencent()) {
                    mTencentAdFactory = new TencentAdFactory(mContext);
                }
                iAdFactory_ = mTencentAdFactory;
                XLog.e("AdFactory", "tencent iAdFactory = " + iAdFactory_);
                break;
            case 3:
                if (mTouTiaoAdFactory == null && AdSdkInfo.getInstance().isHasTouTiao()) {
                    mTouTiaoAdFactory = new TouTiaoAdFactory(mContext, 3);
                }
                iAdFactory_ = mTouTiaoAdFactory;
                XLog.e("AdFactory", "toutiao iAdFactory = " + iAdFactory_);
                break;
            case 1:
                if (mBaiduAdFactory == null && AdSdkInfo.getInstance().isHasBaidu()) {
                    mBaiduAdFactory = new BaiduAdFactory(mContext);
                }
                iAdFactory_ = mBaiduAdFactory;
                XLog.e("AdFactory", "baidu iAdFactory = " + iAdFactory_);
                break;
            case 6:
                if (mYPFactory == null) {
                    mYPFactory = new YPFactory(mContext);
                }
                iAdFactory_ = mYPFactory;
                XLog.e("AdFactory", "yoyo iAdFactory = " + iAdFactory_);
                break;
            case 10:
                if (mKSAdFactory == null && AdSdkInfo.getInstance().isHasKS()) {
                    mKSAdFactory = new KSAdFactory(mContext);
                }
                iAdFactory_ = mKSAdFactory;
                XLog.e("AdFactory", "ks iAdFactory = " + iAdFactory_);
                break;
            case 14:
                if (mMbAdFactory == null && AdSdkInfo.getInstance().isHasMbridge()) {
                    mMbAdFactory = new MbAdFactory(mContext);
                }
                iAdFactory_ = mMbAdFactory;
                XLog.e("AdFactory", "Mb iAdFactory = " + iAdFactory_);
                break;
            case 13:
                if (mSigmobFactory == null && AdSdkInfo.getInstance().isHasSigmob()) {
                    mSigmobFactory = new SigmobFactory(mContext);
                }
                iAdFactory_ = mSigmobFactory;
                XLog.e("AdFactory", "Sigmob iAdFactory = " + iAdFactory_);
                break;
            case 12:
                // Separate field from id 3, so destroying or building one does not affect the
                // other.
                if (mGroMoreAdFactory == null && AdSdkInfo.getInstance().isHasTouTiao()) {
                    mGroMoreAdFactory = new TouTiaoAdFactory(mContext, 12);
                }
                iAdFactory_ = mGroMoreAdFactory;
                XLog.e("AdFactory", "gromore iAdFactory = " + iAdFactory_);
                break;
            case 15:
                if (mVivoAdFactoty == null && AdSdkInfo.getInstance().isHasVivo()) {
                    mVivoAdFactoty = new VivoAdFactoty(mContext);
                }
                iAdFactory_ = mVivoAdFactoty;
                XLog.e("AdFactory", "vivo iAdFactory = " + iAdFactory_);
                break;
            case 16:
                if (mOppoAdFactoty == null && AdSdkInfo.getInstance().isHasOppo()) {
                    mOppoAdFactoty = new OppoAdFactoty(mContext);
                }
                iAdFactory_ = mOppoAdFactoty;
                XLog.e("AdFactory", "oppo iAdFactory = " + iAdFactory_);
                break;
            // Both ids map to one shared instance, so listeners and config set for one also apply
            // to the other.
            case 18:
            case 19:
                if (mXiaomiAdFactoty == null && AdSdkInfo.getInstance().isHasXiaomi()) {
                    mXiaomiAdFactoty = new XiaomiAdFactoty(mContext);
                }
                iAdFactory_ = mXiaomiAdFactoty;
                XLog.e("AdFactory", "xiaomi iAdFactory = " + iAdFactory_);
                break;
            default:
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                iAdFactory_ = mEmptyAdFactory;
                XLog.e("AdFactory", "default");
                break;
        }
        // SDK 未接入时使用空工厂
        if (iAdFactory_ == null) {
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            XLog.e("AdFactory", "default");
            iAdFactory_ = mEmptyAdFactory;
        }
        return iAdFactory_;
    }

    /**
     * Same chain shape as getExpressAdRecursion, but for interaction2: there is no mRespHashMap or
     * timeout check, so the chain always runs until a source succeeds or three have failed. Quota
     * records use ad type 4.
     */
    private void getInteraction2Recursion(List<AdConfigListBean> list, int index,
                                          int requestPlace, long requestId,
                                          int requestCode, int position, String noticeType, String dialogAction,
                                          SdkInfo sdkInfo, String error) {
        if (index > 2 || list.size() <= index) {
            XLog.e("AdFactory", "getInteraction2 不需要再次请求 number = " + index);
            if (sdkInfo == null) {
                sdkInfo = new SdkInfo();
            }
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(noticeType);
                sdkInfo.setDialogAction(dialogAction);
            }
            if (mAdInteractionListener != null) {
                mAdInteractionListener.adFail(sdkInfo, requestCode, error);
            }
            return;
        }

        AdConfigListBean adConfigListBean = list.get(index);
        if (adConfigListBean != null) {
            int number = index + 1;
            XLog.e("AdFactory", "getInteraction2 第" + number + "次请求，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + position + ", adPlaceId = " + adConfigListBean.getAdPlaceId());
            //load the third-party ad
            IAdFactory_ adFactory_ = getIAdFactory_(adConfigListBean.getAdSourceId());
            if (mAdInteractionListener != null) {
                mAdInteractionListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), position, noticeType, dialogAction), number);
            }
            map.append(adConfigListBean.getSort(), new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), position, null));
            //配置
            adFactory_.setConfig(map, 0);
            adFactory_.setUserId(mUserId);
            adFactory_.setAdInteractionListener(new IAdInteractionListener() {
                @Override
                public void adReady(SdkInfo sdkInfo, int requestCode, YoYoAd yoYoAd) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(sdkInfo, requestCode, yoYoAd);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adSuccess(requestCode, sdkInfo);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, String error) {
                    XLog.d("AdFactory", "getInteraction2 adFail requestCode = " + requestCode + ", err = " + error);
                    // Failures accumulate per requestCode. Example: errors "a" then "b" give
                    // "\na\nb", assuming StringUtil.notNull turns a missing entry into an empty
                    // string.
                    errors.append(requestCode, StringUtil.notNull((errors.get(requestCode))) + "\n" + error);
                    getInteraction2Recursion(list, index + 1, requestPlace, requestId, requestCode, position, noticeType, dialogAction, sdkInfo, error);
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                    }
                }

                @Override
                public void adClick(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.adClick();
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
                        AdQuotaManager.recordAdAction(mContext, 4, adConfigListBean.getAdSourceId(), 3);
                    } else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(mContext, 4, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                        AdQuotaManager.recordAdAction(mContext, 4, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adClick(sdkInfo, requestCode);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adClick(requestCode, sdkInfo);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adShow(sdkInfo, requestCode);
                    }
                    AdQuotaManager.recordAdAction(mContext, 4, adConfigListBean.getAdSourceId(), 1);
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adShow(requestCode, sdkInfo);
                    }
                }

                @Override
                public void startRequestAd(int requestCode, SdkInfo sdkInfo, int number) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.startRequestAd(requestCode, sdkInfo, number);
                    }
                }
            });

            // Starts the load; its result arrives only through the adapter installed just above,
            // so the adapter must be set first.
            adFactory_.getInteraction2(position, requestCode, requestId, adConfigListBean.getAdPlaceId(), number, requestPlace);
            AdQuotaManager.recordAdAction(mContext, 4, adConfigListBean.getAdSourceId(), 2);

        } else if (mAdInteractionListener != null) {
            // A null config entry ends the chain at once with its own message, without trying
            // later entries.
            mAdInteractionListener.adFail(new SdkInfo("", "", "", position, noticeType, dialogAction), requestCode, "adConfigListBean is null");
        }
    }

    /**
     * Interaction chain with the same steps as getInteraction2Recursion, differing only in calling
     * getInteraction on the provider and recording quota actions under ad type 3.
     */
    private void getInteractionRecursion(List<AdConfigListBean> list, int index,
                                         int requestPlace, long requestId,
                                         int requestCode, int baseAdId, String noticeType, String dialogAction,
                                         SdkInfo info, String error) {
        if (index > 2 || list.size() <= index) {
            XLog.e("AdFactory", "getExpressAd 不需要再次请求 number = " + index);
            if (info == null) {
                info = new SdkInfo();
            }
            if (info != null) {
                info.setNoticeType(noticeType);
                info.setDialogAction(dialogAction);
            }
            if (mAdInteractionListener != null) {
                mAdInteractionListener.adFail(info, requestCode, error);
            }
            return;
        }
        AdConfigListBean adConfigListBean = list.get(index);
        if (adConfigListBean != null) {
            int number = index + 1;
            XLog.e("AdFactory", "getInteraction 第" + number + "次请求，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + baseAdId + ", adPlaceId = " + adConfigListBean.getAdPlaceId());
            //load the third-party ad
            IAdFactory_ adFactory_ = getIAdFactory_(adConfigListBean.getAdSourceId());
            if (mAdInteractionListener != null) {
                mAdInteractionListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), baseAdId, noticeType, dialogAction), number);
            }
            map.append(adConfigListBean.getSort(), new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), baseAdId, null));
            //配置
            adFactory_.setConfig(map, 0);
            adFactory_.setUserId(mUserId);

            adFactory_.setAdInteractionListener(new IAdInteractionListener() {
                @Override
                public void adReady(SdkInfo sdkInfo, int requestCode, YoYoAd yoYoAd) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(sdkInfo, requestCode, yoYoAd);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adSuccess(requestCode, sdkInfo);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, String error) {
                    XLog.d("AdFactory", "getInteraction adFail requestCode = " + requestCode + ", err = " + error);
                    // Same accumulation as in getInteraction2Recursion; these joined errors stay
                    // in the array until some removeCallback call resets it.
                    errors.append(requestCode, StringUtil.notNull(errors.get(requestCode)) + "\n" + error);
                    getInteractionRecursion(list, index + 1, requestPlace, requestId, requestCode, baseAdId, noticeType, dialogAction, sdkInfo, error);
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                    }
                }

                @Override
                public void adClick(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.adClick();
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
                        AdQuotaManager.recordAdAction(mContext, 3, adConfigListBean.getAdSourceId(), 3);
                    } else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(mContext, 3, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                        AdQuotaManager.recordAdAction(mContext, 3, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adClick(sdkInfo, requestCode);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adClick(requestCode, sdkInfo);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adShow(sdkInfo, requestCode);
                    }
                    AdQuotaManager.recordAdAction(mContext, 3, adConfigListBean.getAdSourceId(), 1);
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adShow(requestCode, sdkInfo);
                    }
                }

                @Override
                public void startRequestAd(int requestCode, SdkInfo sdkInfo, int number) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.startRequestAd(requestCode, sdkInfo, number);
                    }
                }
            });

            adFactory_.getInteraction(baseAdId, requestCode, requestId, adConfigListBean.getAdPlaceId(), number, requestPlace);
            AdQuotaManager.recordAdAction(mContext, 3, adConfigListBean.getAdSourceId(), 2);
        } else if (mAdInteractionListener != null) {
            mAdInteractionListener.adFail(new SdkInfo("", "", "", baseAdId, noticeType, dialogAction), requestCode, "adConfigListBean is null");
        }
    }

    /**
     * Mixes the current nanosecond clock with the hash of requestCode's decimal text. Example:
     * requestCode 7 adds "7".hashCode(), which is 55. Two requests with the same code a nanosecond
     * apart still get different ids.
     */
    private long getRequestId(int requestCode) {
        return System.nanoTime() + ("" + requestCode).hashCode();
    }

    /**
     * Reward chain: tries sources in draw order, at most three, and stops once the id has left
     * mRespHashMap through success, timeout or final failure. On success the listener gets the
     * provider's YoYoAd; on the 30 s timeout finishRewardVideo shows whatever video loaded.
     */
    private void getRewardVideoRecursion(String userId, String rewardName, int rewardAmount,
                                         List<AdConfigListBean> list, int index, int requestPlace, long requestId,
                                         int requestCode, int baseAdId, String noticeType, String dialogAction,
                                         SdkInfo info, String error) {
        // After the timeout or a success the id is gone, so a late failure does not request
        // another source.
        if (!mRespHashMap.containsKey(requestId)) {
            XLog.e("AdFactory", "getRewardVideo 请求超时 number = " + index);
            return;
        }

        if (index > 2 || list.size() <= index) {
            XLog.e("AdFactory", "getRewardVideo 不需要再次请求 number = " + index);
            if (info == null) {
                info = new SdkInfo();
            }
            if (info != null) {
                info.setNoticeType(noticeType);
                info.setDialogAction(dialogAction);
            }
            if (mRespHashMap.containsKey(requestId)) {
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(info, requestCode, error);
                }
                removeCallback(requestId);
            }
            return;
        }
        AdConfigListBean adConfigListBean = list.get(index);
        if (adConfigListBean != null) {
            int number = index + 1;
            XLog.e("AdFactory", "getRewardVideo 第" + number + "次请求，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + baseAdId + ", adPlaceId = " + adConfigListBean.getAdPlaceId());
            //load the third-party ad
            IAdFactory_ adFactory_ = getIAdFactory_(adConfigListBean.getAdSourceId());
            if (mAdRewardVideoListener != null) {
                mAdRewardVideoListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), baseAdId, noticeType, dialogAction), number);
            }
            map.append(adConfigListBean.getSort(), new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), baseAdId, null));
            //配置
            adFactory_.setConfig(map, 0);
            adFactory_.setUserId(mUserId);
            // Reward video is the only flow here that passes mCustomData to a provider.
            adFactory_.setCustomData(mCustomData);

            adFactory_.setAdRewardVideoListener(new IAdRewardVideoListener_() {
                @Override
                public void adSkip(SdkInfo sdkInfo, int requestCode, long requestId) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adSkip(sdkInfo, requestCode);
                    }
                }

                @Override
                public void adSuccess(SdkInfo sdkInfo, int requestCode, long respId, YoYoAd yoYoAd) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    // Checks the id the provider reported, which matches the registered one
                    // because the provider received requestId in getRewardVideo.
                    if (mRespHashMap.containsKey(respId)) {
                        XLog.e("AdFactory", "getRewardVideo adSuccess requestCode = " + requestCode);

                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, yoYoAd);
                        }

                        removeCallback(respId);
                        if (sAdFactoryCallBack != null) {
                            sAdFactoryCallBack.adSuccess(requestCode, sdkInfo);
                        }
                    } else {
                        XLog.d("AdFactory", "getRewardVideo adSuccess but timeout requestCode = " + requestCode);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, long respId, String err) {
                    XLog.e("AdFactory", "getRewardVideo 请求失败 requestCode = " + requestCode + ", err = " + err);
                    // The provider's respId becomes the request id of the next attempt, so it must
                    // equal the id registered in mRespHashMap for the chain to continue.
                    getRewardVideoRecursion(userId, rewardName, rewardAmount, list, index + 1,
                            requestPlace, respId, requestCode, baseAdId, noticeType, dialogAction, sdkInfo, err);
                }

                @Override
                public void adClose(SdkInfo sdkInfo, int requestCode, long respId) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adClose(sdkInfo, requestCode);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adShow(sdkInfo, requestCode);
                    }
                    AdQuotaManager.recordAdAction(mContext, 6, adConfigListBean.getAdSourceId(), 1);
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adShow(requestCode, sdkInfo);
                    }

                }

                @Override
                public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
                    if (sdkInfo != null) {
                        sdkInfo.adClick();
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
                        AdQuotaManager.recordAdAction(mContext, 6, adConfigListBean.getAdSourceId(), 3);
                    } else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(mContext, 6, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                        AdQuotaManager.recordAdAction(mContext, 6, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
                    }
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adClick(sdkInfo, requestCode);
                    }
                    if (sAdFactoryCallBack != null) {
                        sAdFactoryCallBack.adClick(requestCode, sdkInfo);
                    }
                }

                // Reward verification is forwarded without checking mRespHashMap, so it still
                // reaches the listener after removeCallback has run.
                @Override
                public void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List<?> list) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    XLog.e("AdFactory", "getRewardVideo adRewardVerify requestCode = " + requestCode);

                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, list);

                    }
                }
            });

            adFactory_.getRewardVideo(baseAdId, requestCode, requestId, adConfigListBean.getAdPlaceId(), userId, rewardName, rewardAmount, number, requestPlace);
            AdQuotaManager.recordAdAction(mContext, 6, adConfigListBean.getAdSourceId(), 2);
        } else if (mRespHashMap.containsKey(requestId)) {
            if (mAdRewardVideoListener != null) {
                mAdRewardVideoListener.adFail(new SdkInfo("", "", "", baseAdId, noticeType, dialogAction), requestCode, "adConfigListBean is null");
            }
            removeCallback(requestId);
        }
    }

    /**
     * Says whether a drawn config may be used, from the AdSdkInfo flag that matches each source
     * id; unknown ids log and return false. getAdByWeight uses it to keep candidates whose SDK is
     * missing out of resultList.
     */
    private boolean isSdkInit(int adSource) {
        boolean adSourceInit = false;

        switch (adSource) {
            case 2:
                adSourceInit = AdSdkInfo.getInstance().isHasTencent();
                break;
            case 3:
                adSourceInit = AdSdkInfo.getInstance().isHasTouTiao();
                break;
            case 1:
                adSourceInit = AdSdkInfo.getInstance().isHasBaidu();
                break;
            case 6:
                adSourceInit = AdSdkInfo.getInstance().isHasYoyoPlat();
                break;
            case 10:
                adSourceInit = AdSdkInfo.getInstance().isHasKS();
                break;
            case 14:
                adSourceInit = AdSdkInfo.getInstance().isHasMbridge();
                break;
            case 13:
                adSourceInit = AdSdkInfo.getInstance().isHasSigmob();
                break;
            case 12:
                adSourceInit = AdSdkInfo.getInstance().isHasGroMore();
                break;
            case 15:
                adSourceInit = AdSdkInfo.getInstance().isHasVivo();
                break;
            case 16:
                adSourceInit = AdSdkInfo.getInstance().isHasOppo();
                break;
            case 18:
            case 19:
                adSourceInit = AdSdkInfo.getInstance().isHasXiaomi();
                break;
            default:
                XLog.e(TAG, "广告源未初始化： " + adSource);
                break;
        }
        return adSourceInit;
    }

    /**
     * Id 0 skips the mRespHashMap removal and only cancels the timeout and resets the shared
     * state.
     */
    private void removeCallback() {
        removeCallback(0);
    }

    /**
     * errors, map and mRunnable are shared by all requests on this instance, so this resets them
     * for every request, not only the one named by requestId.
     */
    final void removeCallback(long requestId) {
        mHandler.removeCallbacks(mRunnable);
        mRunnable = null;
        if (requestId != 0) {
            mRespHashMap.remove(requestId);
        }
        errors = new SparseArray<>();
        map = new SparseArray<>();
    }

    /**
     * Static setter: the callback applies to every AdFactory instance until it is replaced.
     */
    public static void setAdFactoryCallBack(AdFactoryCallBack callBack) {
        sAdFactoryCallBack = callBack;
    }

    /**
     * Attaches the splash and icon listeners to a provider factory. The splash listener is wrapped
     * so that a show cancels the pending timeout and resets shared state; nothing is set when a
     * listener is null.
     */
    private void setAdFactoryListener(IAdFactory_ iAdFactory_) {
        if (mAdSplashListener != null) {
            iAdFactory_.setAdSplashListener(new SplashAdapter(mAdSplashListener) {
                @Override
                public void adFail(int requestCode, SdkInfo info, String err) {
                    XLog.e("AdFactory", "  yoyo top adFail: 拦截 " + requestCode);
                    AdFactory.this.mAdSplashListener.adFail(requestCode, info, err);
                }

                @Override
                public void adShow(int requestCode, SdkInfo info) {
                    super.adShow(requestCode, info);
                    XLog.e("AdFactory", "  yoyo top adShow: 拦截 " + requestCode);
                    AdFactory.this.removeCallback();
                }
            });
        }
        if (mAdIconListener != null) {
            iAdFactory_.setAdIconListener(mAdIconListener);
        }
    }

    /**
     * Shared config fetch for getAdFactory and getDrawAdFactory. On failure it hands the empty
     * factory to the listener; on success it calls the listener once per drawn candidate, in draw
     * order, each factory already configured.
     */
    private void getAdFactoryImpl(int adId, IAdFactoryListener listener, boolean drawExpress, long requestId) {
        AnalysisUtils.addStatistics(adId, -1, 1);
        AdManage.getAdType(adId, new IAdSource() {
            @Override
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(adId, -2, 8);
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                // The empty factory gets the current splash listener so it can report the failure
                // it was created for.
                mEmptyAdFactory.setAdSplashListener(mAdSplashListener);
                if (drawExpress) {
                    listener.onAdFactory(mEmptyAdFactory, adPlaceId, 1);
                } else {
                    listener.onAdFactory(mEmptyAdFactory, adPlaceId);
                }
            }

            @Override
            public void success(List<AdConfigListBean> list) {
                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());
                // A new map is assigned before the loop, so every candidate's setConfig receives
                // this request's array.
                map = new SparseArray<>();
                if (requestId != 0 && resultList.size() > 0) {
                    // Stores the number of candidates. Example: 3 drawn configs with a non-zero id
                    // put 3 under requestId; with requestId 0 nothing is stored.
                    mRespHashMap.put(requestId, resultList.size());
                }
                for (AdConfigListBean bean : resultList) {
                    XLog.e("AdFactory", "  yoyo success: 权重 " + bean.toString());
                    IAdFactory_ iAdFactory_ = getIAdFactory_(bean.getAdSourceId());
                    setAdFactoryListener(iAdFactory_);
                    // The entry is added before setConfig so the factory receives a map that
                    // already holds its own AdResult under its sort key.
                    map.append(bean.getSort(), new AdResult(bean.getAdSourceId(), bean.getAdId(), adId, null));
                    //配置
                    iAdFactory_.setConfig(map, bean.getSort());
                    if (drawExpress) {
                        listener.onAdFactory(iAdFactory_, bean.getAdPlaceId(), bean.getPositionType());
                        continue;
                    }
                    listener.onAdFactory(iAdFactory_, bean.getAdPlaceId());
                }
                // Posts whatever runnable is stored at this moment with the overtime from
                // AdLocalSourceRecord; this method never assigns mRunnable itself.
                if (mRunnable != null) {
                    mHandler.postDelayed(mRunnable, AdLocalSourceRecord.getOvertime(mContext));
                }
            }
        });
    }

    /**
     * 销毁广告池中的SDK广告工厂
     */
    @Override
    public void destroy() {
        // Each provider factory that exists is destroyed and its field nulled, so a later request
        // through getIAdFactory_ builds a new instance.
        RequestService.newInstance(mContext, 3);

        if (mTencentAdFactory != null) {
            mTencentAdFactory.destroy();
            mTencentAdFactory = null;
        }
        if (mTouTiaoAdFactory != null) {
            mTouTiaoAdFactory.destroy();
            mTouTiaoAdFactory = null;
        }
        if (mYPFactory != null) {
            mYPFactory.destroy();
            mYPFactory = null;
        }
        if (mBaiduAdFactory != null) {
            mBaiduAdFactory.destroy();
            mBaiduAdFactory = null;
        }
        if (mKSAdFactory != null) {
            mKSAdFactory.destroy();
            mKSAdFactory = null;
        }
        if (mGroMoreAdFactory != null) {
            mGroMoreAdFactory.destroy();
            mGroMoreAdFactory = null;
        }
        if (mSigmobFactory != null) {
            mSigmobFactory.destroy();
            mSigmobFactory = null;
        }
        if (mMbAdFactory != null) {
            mMbAdFactory.destroy();
            mMbAdFactory = null;
        }
        if (mVivoAdFactoty != null){
            mVivoAdFactoty.destroy();
            mVivoAdFactoty = null;
        }
        if (mOppoAdFactoty != null){
            mOppoAdFactoty.destroy();
            mOppoAdFactoty = null;
        }
        if (mXiaomiAdFactoty != null){
            mXiaomiAdFactoty.destroy();
            mXiaomiAdFactoty = null;
        }

    }

    @Override
    public void getBanner(int adId, int requestCode, ViewGroup bannerContainer, int widthDp, int heightDp) {
        // requestPlace defaults to 0 here and in the other short overloads below.
        getBanner(adId, requestCode, bannerContainer, widthDp, heightDp, 0);
    }

    @Override
    public void getBaseSplashAd(int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio) {
        getBaseSplashAd(baseAdId, requestCode, container, skipContainer, heightRatio, 0);
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    @Override
    public void getExpressAd(int baseAdId, int requestCode, int size, int widthDp) {
        getExpressAd(baseAdId, requestCode, size, widthDp, 0);
    }

    @Override
    public void getIconAd(int baseAdId, int requestCode, View container) {
        getIconAd(baseAdId, requestCode, container, 0);
    }

    @Override
    public void getInteraction(int baseAdId, int requestCode) {
        getInteraction(baseAdId, requestCode, 0);
    }

    @Override
    public void getInteraction2(int baseAdId, int requestCode) {
        getInteraction2(baseAdId, requestCode, 0);
    }

    @Override
    public void getRewardVideo(int idAdId, int requestCode, String userId, String rewardName, int rewardAmount) {
        // isReward defaults to false.
        getRewardVideo(idAdId, requestCode, userId, rewardName, rewardAmount, false);
    }

    public int getSkipTime() {
        return mSkipTime;
    }

    @Override
    public void getSplash(int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio) {
        // No activity, a zero timeout and a zero fallback ad id are passed down.
        getSplash(null, baseAdId, requestCode, container, skipContainer, heightRatio, 0L, 0);
    }

    @Override
    public void setAdBannerListener(IAdBannerListener adListener) {
        mAdBannerListener = adListener;
    }

    @Override
    public void setAdIconListener(IAdIconListener_ adIconListener) {
        this.mAdIconListener = adIconListener;
    }

    @Override
    public void setAdInteractionListener(IAdInteractionListener adInteractionListener) {
        this.mAdInteractionListener = adInteractionListener;
    }

    @Override
    public void setAdRewardVideoListener(IAdRewardVideoListener adRewardVideoListener) {
        this.mAdRewardVideoListener = adRewardVideoListener;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener adSplashListener) {
        mAdSplashListener = adSplashListener;
    }

    @Override
    public void setAdVideoListener(IAdVideoListener mAdVideoListener) {
        this.mAdVideoListener = mAdVideoListener;
    }

    @Override
    public void setAdView(IAdView adView) {
        this.mAdView = adView;
    }

    public void setCustomData(Map<String, String> customData) {
        this.mCustomData = customData;
    }

    @Override
    public void setDisableAdSource(int disableAdSource) {
        XLog.e("AdFactory", "setDisableAdSource disableAdSource = " + disableAdSource);
        mDisableAdSourceSet.add(disableAdSource);

    }

    @Override
    public void setSkipTime(int skipTime) {
        this.mSkipTime = skipTime;
    }

    @Override
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public void getBanner(int adId, int requestCode, ViewGroup bannerContainer, int widthDp, int heightDp, int requestPlace) {
        // Packs the arguments into a RequestAdInfo; noticeType and dialogAction stay at
        // RequestAdInfo's defaults.
        RequestAdInfo requestAdInfo = new RequestAdInfo();
        requestAdInfo.setPosition(adId);
        requestAdInfo.setRequestCode(requestCode);
        requestAdInfo.setWidth(widthDp);
        requestAdInfo.setHeight(heightDp);
        requestAdInfo.setRequestPlace(requestPlace);
        getBanner(bannerContainer, requestAdInfo);
    }

    @Override
    public void getBaseSplashAd(int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio, int requestPlace) {
        // No disable check or quota check is made on this path; the config fetch goes straight
        // through getAdFactory.
        getAdFactory(baseAdId, new AdFactoryListener() {
            @Override
            public void onAdFactory(IAdFactory_ iAdFactory_, String adPlaceId) {
                // A new id is made inside the callback, so each candidate factory gets its own
                // request id.
                long requestId = getRequestId(requestCode);
                iAdFactory_.getBaseSplashAd(baseAdId, requestCode, requestId, adPlaceId, container, skipContainer, heightRatio, 1, requestPlace);
            }
        });
    }

    @Override
    public void getExpressAd(int baseAdId, int requestCode, int size, int widthDp, int requestPlace) {
        // Widths larger than the screen's short side but no larger than its long side are shifted
        // down by the gap to the long side. Example on a 1080 by 2400 screen: 2000 becomes
        // 1080-(2400-2000)=680; 1200 becomes -120, so -1 is used. Values up to 1080, or over 2400,
        // pass unchanged; 0 or below is left as is.
        if (widthDp > 0) {
            int screenMinWidth = ScreenUtils.getScreenWidth();
            int screenMaxWidth = ScreenUtils.getScreenHeight();
            int screenWidth = Math.min(screenMinWidth, screenMaxWidth);
            int maxValue = Math.max(screenMinWidth, screenMaxWidth);
            if (widthDp > screenWidth && widthDp <= maxValue) {
                widthDp = screenWidth - (maxValue - widthDp);
                if (widthDp <= 0) {
                    widthDp = -1;
                }
            }
        }

        getExpressAd(size, new RequestAdInfo(baseAdId, requestCode, widthDp, requestPlace));
    }

    @Override
    public void getIconAd(int adId, int requestCode, View container, int requestPlace) {
        // Unlike getBaseSplashAd, one id is made before the fetch and shared by every candidate.
        long requestId = getRequestId(requestCode);
        getAdFactory(adId, new AdFactoryListener() {
            @Override
            public void onAdFactory(IAdFactory_ iAdFactory_, String adPlaceId) {
                iAdFactory_.setUserId(mUserId);
                iAdFactory_.getIconAd(adId, requestCode, requestId, adPlaceId, container, 1, requestPlace);
            }
        });


    }

    @Override
    public void getInteraction(int baseAdId, int requestCode, int requestPlace) {
        RequestAdInfo requestAdInfo = new RequestAdInfo();
        requestAdInfo.setPosition(baseAdId);
        requestAdInfo.setRequestCode(requestCode);
        requestAdInfo.setRequestPlace(requestPlace);
        getInteraction(requestAdInfo);
    }

    @Override
    public void getInteraction2(int position, int requestCode, int requestPlace) {

        RequestAdInfo requestAdInfo = new RequestAdInfo();
        requestAdInfo.setPosition(position);
        requestAdInfo.setRequestCode(requestCode);
        requestAdInfo.setRequestPlace(requestPlace);
        getInteraction2(requestAdInfo);
    }

    @Override
    public void getRewardVideo(int baseAdId, int requestCode, String userId, String rewardName, int rewardAmount, boolean isReward) {
        getRewardVideo(baseAdId, requestCode, userId, rewardName, rewardAmount, isReward, 0);
    }

    @Override
    public void getSplash(int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio, long timeOut, int overTimeAdId) {
        getSplash(null, baseAdId, requestCode, container, skipContainer, heightRatio, timeOut, overTimeAdId);

    }

    @Override
    public void getRewardVideo(int baseAdId, int requestCode, String userId, String rewardName, int rewardAmount, boolean isReward, int requestPlace) {
        RequestAdInfo requestAdInfo = new RequestAdInfo();
        requestAdInfo.setPosition(baseAdId);
        requestAdInfo.setRequestCode(requestCode);
        requestAdInfo.setRequestPlace(requestPlace);
        getRewardVideo(userId, rewardName, rewardAmount, isReward, requestAdInfo);
    }

    @Override
    public void getSplash(Activity activity, int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio, long timeOut, int overTimeAdId) {
        getSplash(activity, baseAdId, requestCode, container, skipContainer, heightRatio, timeOut, overTimeAdId, 0);
    }

    @Override
    public void getSplash(Activity activity, int baseAdId, int requestCode, ViewGroup container, View skipContainer, double heightRatio, long timeOut, int overTimeAdId, int requestPlace) {
        getSplash(activity, container, skipContainer, new RequestAdInfo(baseAdId, requestCode, heightRatio, timeOut, overTimeAdId, requestPlace));
    }

    /**
     * Main splash entry. It checks the disable switch and the splash quota, may swap in the
     * quota's bottom ad id, and hands the rest of the flow, with its start time, to
     * SplashSourceCallback. A null requestAdInfo is only logged.
     */
    public void getSplash(Activity activity, ViewGroup container, View skipContainer, RequestAdInfo requestAdInfo) {
        if (requestAdInfo == null) {
            XLog.e("AdFactory", "getSplash requestAdInfo is null");
            return;
        }

        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        double heightRatio = requestAdInfo.getHeightPercent();
        long timeOut = requestAdInfo.getTimeOutMillis();
        // Value from getSdkTimeOutMillis is passed on to SplashSourceCallback as the fallback ad
        // id.
        int timeOutAdId = requestAdInfo.getSdkTimeOutMillis();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();

        if (sDisableAdRequest) {
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mAdSplashListener != null) {
                mAdSplashListener.adFail(requestCode, new SdkInfo("0", "-1", "0", position, noticeType, dialogAction), "不允许请求广告");
            }
            return;
        }

        // Made before the quota check so the empty factory's limit failure carries a real id.
        long requestId = getRequestId(requestCode);

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        // isAllowRequestAd fills adQuotaData; when it returns false the empty factory reports the
        // splash limit through mAdSplashListener instead of fetching configs.
        if (!AdQuotaManager.isAllowRequestAd(mContext, 1, this, adQuotaData)) {
            XLog.e("AdFactory", "getSplash 广告展示次数已达上限 position = " + position);
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            mEmptyAdFactory.setAdSplashListener(mAdSplashListener);
            mEmptyAdFactory.getSplashAd(position, requestCode, requestId, "-1", container, skipContainer, heightRatio, "开屏广告展示次数已达上限", 1, requestPlace);
            return;
        }
        // A bottomAdId of 0 means no replacement, and the caller's position is used.
        int baseAdId = adQuotaData.bottomAdId;
        if (baseAdId != 0) {
            XLog.e("AdFactory", "baseAdid/position = " + baseAdId);
        } else {
            baseAdId = position;
        }

        long loadTime = System.currentTimeMillis();
        XLog.e("AdFactory", "start splash ad" + " requestId = " + requestId);
        AnalysisUtils.addStatistics(baseAdId, -1, 1);
        int finalBaseId = baseAdId;
        // The splash flow is handled by SplashSourceCallback, which receives everything the request needs,
        // including the start time for measuring load duration.
        AdManage.getAdType(baseAdId, new SplashSourceCallback(this, requestId, finalBaseId, requestCode, container, skipContainer, heightRatio, requestPlace, noticeType, dialogAction, timeOut, loadTime, activity, timeOutAdId), true);

    }

    public static String getSdkVersion() {
        return "1.1.4.11_5.6.2.8";
    }

    /**
     * Main express entry. After the disable and quota checks it arms a 15 s timeout
     * (finishExpressAd), fetches configs, removes disabled sources and starts
     * getExpressAdRecursion. A quota refusal or a config failure goes to the empty factory's
     * getNativeAd with mAdView attached.
     */
    @Override
    public void getExpressAd(int size, RequestAdInfo requestAdInfo) {
        if (requestAdInfo == null) {
            XLog.e("AdFactory", "getExpress Ad requestAdInfo is null");
            return;
        }

        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int widthDp = requestAdInfo.getWidth();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();

        // Generated before the disable check so the immediate failure also carries an id.
        long requestId = getRequestId(requestCode);

        if (sDisableAdRequest) {
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mAdView != null) {
                mAdView.adFail(new SdkInfo("0", "-1", "0", position, noticeType, dialogAction), requestCode, requestId, "不允许请求广告");
            }
            return;
        }

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(mContext, 2, this, adQuotaData)) {
            XLog.e("AdFactory", "getExpressAd 广告展示次数已达上限 position = " + position);
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            mEmptyAdFactory.setAdView(mAdView);
            mEmptyAdFactory.setUserId(mUserId);
            mEmptyAdFactory.getNativeAd(position, requestCode, requestId, size, "-1", "原生广告展示次数已达上限", 1, requestPlace);
            return;
        }
        int baseAdId = adQuotaData.bottomAdId;
        if (baseAdId != 0) {
            XLog.e("AdFactory", "baseAdid/position = " + baseAdId);
        } else {
            baseAdId = position;
        }

        XLog.e("AdFactory", "getExpressAd");

        int finalBaseId = baseAdId;
        // Stored before the fetch; it is posted only after the first provider request has started,
        // and a fetch that fails or draws nothing never posts it.
        mRunnable = () -> {
            finishExpressAd(finalBaseId, noticeType, dialogAction, requestCode, requestId);
        };

        AnalysisUtils.addStatistics(baseAdId, -1, 1);
        AdManage.getAdType(baseAdId, new IAdSource() {
            @Override
            public void success(List<AdConfigListBean> list) {
                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());

                // Filtering runs after the draw, so removed sources keep their sort values and the
                // remaining ones keep their relative order.
                if (mDisableAdSourceSet.size() > 0) {
                    for (Iterator<AdConfigListBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                        AdConfigListBean bean = iterator.next();
                        if (bean != null) {
                            int adSource = bean.getAdSourceId();
                            if (mDisableAdSourceSet.contains(adSource)) {
                                iterator.remove();
                                XLog.e("AdFactory", "remove AdSource " + adSource + ", position =" + finalBaseId);
                            }
                        }
                    }
                }

                // New map per request, so finishExpressAd only scans sources registered by this
                // attempt.
                map = new SparseArray<>();
                if (resultList.size() > 0) {
                    // The id must be registered before the first recursion call, which returns at
                    // once when the id is missing.
                    mRespHashMap.put(requestId, 1);
                    getExpressAdRecursion(resultList, 0, size, widthDp, requestPlace, requestId, requestCode, finalBaseId, noticeType, dialogAction, null, "首次请求");
                    if (mRunnable != null) {
                        // Posted after the first provider call; the runnable field may already be
                        // null by then if that call finished synchronously through removeCallback.
                        mHandler.postDelayed(mRunnable, 15 * 1000);
                    }
                } else if (mAdView != null) {
                    // Nothing was registered and no timeout was posted, so nothing needs
                    // cancelling here.
                    mAdView.adFail(new SdkInfo("", "", "", finalBaseId, noticeType, dialogAction), requestCode, requestId, "没有适合的广告来源");
                }
            }

            @Override
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(finalBaseId, -2, 8);
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                mEmptyAdFactory.setAdView(mAdView);
                mEmptyAdFactory.setUserId(mUserId);
                mEmptyAdFactory.getNativeAd(finalBaseId, requestCode, requestId, size, adPlaceId, err, 1, requestPlace);
            }

        });

    }

    /**
     * Interaction entry with the same checks as getExpressAd, but no timeout is armed; the chain
     * in getInteractionRecursion ends only on success, three failures or the end of the list.
     * Quota checks use ad type 3.
     */
    @Override
    public void getInteraction(RequestAdInfo requestAdInfo) {
        if (requestAdInfo == null) {
            XLog.e("AdFactory", "getInteraction requestAdInfo is null");
            return;
        }

        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();

        long requestId = getRequestId(requestCode);

        if (sDisableAdRequest) {
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mAdInteractionListener != null) {
                mAdInteractionListener.adFail(new SdkInfo("0", "-1", "0", position, noticeType, dialogAction), requestCode, "不允许请求广告");
            }
            return;
        }

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(mContext, 3, this, adQuotaData)) {
            XLog.e("AdFactory", "getInteraction 广告展示次数已达上限 position = " + position);
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            mEmptyAdFactory.setUserId(mUserId);
            mEmptyAdFactory.setAdInteractionListener(mAdInteractionListener);
            mEmptyAdFactory.getInteraction(position, requestCode, requestId, "-1", "插屏广告展示次数已达上限", 1, requestPlace);
            return;
        }
        int baseAdId = adQuotaData.bottomAdId;
        if (baseAdId != 0) {
            XLog.e("AdFactory", "baseAdid/position = " + baseAdId);
        } else {
            baseAdId = position;
        }

        AnalysisUtils.addStatistics(baseAdId, -1, 1);
        int finalBaseId = baseAdId;
        AdManage.getAdType(baseAdId, new IAdSource() {
            @Override
            public void success(List<AdConfigListBean> list) {
                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());
                if (mDisableAdSourceSet.size() > 0) {
                    for (Iterator<AdConfigListBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                        AdConfigListBean bean = iterator.next();
                        if (bean != null) {
                            int adSource = bean.getAdSourceId();
                            if (mDisableAdSourceSet.contains(adSource)) {
                                iterator.remove();
                                XLog.e("AdFactory", "remove AdSource " + adSource + ", position =" + finalBaseId);
                            }
                        }
                    }
                }
                map = new SparseArray<>();
                if (resultList.size() > 0) {
                    // Registered for symmetry with the other flows; getInteractionRecursion itself
                    // never reads mRespHashMap.
                    mRespHashMap.put(requestId, 1);
                    getInteractionRecursion(resultList, 0, requestPlace, requestId, requestCode, finalBaseId, noticeType, dialogAction, null, "首次请求");
                } else if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(new SdkInfo("", "", "", finalBaseId, noticeType, dialogAction), requestCode, "没有适合的广告来源");
                }
            }

            @Override
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(finalBaseId, -2, 8);
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                mEmptyAdFactory.setUserId(mUserId);
                mEmptyAdFactory.setAdInteractionListener(mAdInteractionListener);
                mEmptyAdFactory.getInteraction(finalBaseId, requestCode, requestId, adPlaceId, err, 1, requestPlace);
            }

        });
    }

    /**
     * Second interaction entry: quota ad type 4 and getInteraction2Recursion, otherwise following
     * getInteraction step by step.
     */
    @Override
    public void getInteraction2(RequestAdInfo requestAdInfo) {

        if (requestAdInfo == null) {
            XLog.e("AdFactory", "getInteraction2 requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();
        long requestId = getRequestId(requestCode);

        if (sDisableAdRequest) {
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mAdInteractionListener != null) {
                mAdInteractionListener.adFail(new SdkInfo("0", "-1", "0", position, noticeType, dialogAction), requestCode, "不允许请求广告");
            }
            return;
        }

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(mContext, 4, this, adQuotaData)) {
            XLog.e("AdFactory", "getInteraction2 广告展示次数已达上限 position = " + position);
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            mEmptyAdFactory.setUserId(mUserId);
            mEmptyAdFactory.setAdInteractionListener(mAdInteractionListener);
            mEmptyAdFactory.getInteraction(position, requestCode, requestId, "-1", "新插屏广告展示次数已达上限", 1, requestPlace);
            return;
        }
        int baseAdId = adQuotaData.bottomAdId;
        if (baseAdId != 0) {
            XLog.e("AdFactory", "baseAdid/position = " + baseAdId);
        } else {
            baseAdId = position;
        }
        AnalysisUtils.addStatistics(baseAdId, -1, 1);
        int finalBaseId1 = baseAdId;
        AdManage.getAdType(baseAdId, new IAdSource() {
            @Override
            public void success(List<AdConfigListBean> list) {

                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());
                if (mDisableAdSourceSet.size() > 0) {
                    for (Iterator<AdConfigListBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                        AdConfigListBean bean = iterator.next();
                        if (bean != null) {
                            int adSource = bean.getAdSourceId();
                            if (mDisableAdSourceSet.contains(adSource)) {
                                iterator.remove();
                                XLog.e("AdFactory", "remove AdSource " + adSource + ", position =" + finalBaseId1);
                            }
                        }
                    }
                }
                map = new SparseArray<>();
                if (resultList.size() > 0) {
                    mRespHashMap.put(requestId, 1);
                    getInteraction2Recursion(resultList, 0, requestPlace, requestId, requestCode, finalBaseId1, noticeType, dialogAction, null, "首次请求");
                } else if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(new SdkInfo("", "", "", finalBaseId1, noticeType, dialogAction), requestCode, "没有适合的广告来源");
                }
            }

            @Override
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(finalBaseId1, -2, 8);
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                mEmptyAdFactory.setUserId(mUserId);
                mEmptyAdFactory.setAdInteractionListener(mAdInteractionListener);
                mEmptyAdFactory.getInteraction2(finalBaseId1, requestCode, requestId, adPlaceId, err, 1, requestPlace);
            }

        });
    }

    /**
     * Reward entry. It checks the disable switch and the reward quota (ad type 6), arms a 30 s
     * timeout that runs finishRewardVideo and drops the id, and starts getRewardVideoRecursion.
     * Disabled sources are not filtered on this path.
     */
    @Override
    public void getRewardVideo(String userId, String rewardName, int rewardAmount, boolean isReward, RequestAdInfo requestAdInfo) {
        if (requestAdInfo == null) {
            XLog.e("AdFactory", "getRewardVideo requestAdInfo is null");
            return;
        }

        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();

        long requestId = getRequestId(requestCode);

        if (sDisableAdRequest) {
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mAdRewardVideoListener != null) {
                mAdRewardVideoListener.adFail(new SdkInfo("0", "-1", "0", position, noticeType, dialogAction), requestCode, "不允许请求广告");
            }
            return;
        }


        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(mContext, 6, this, adQuotaData)) {
            XLog.e("AdFactory", "getRewardVideo 广告展示次数已达上限 position = " + position);
            AnalysisUtils.addStatistics(position, -2, 8);
            if (mEmptyAdFactory == null) {
                mEmptyAdFactory = new EmptyAdFactory();
            }
            mEmptyAdFactory.setAdView(mAdView);
            mEmptyAdFactory.setUserId(mUserId);
            // The adapter forwards only adFail, with noticeType and dialogAction stamped on it;
            // the empty factory's other events are dropped.
            mEmptyAdFactory.setAdRewardVideoListener(new IAdRewardVideoListener_() {
                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adFail(sdkInfo, requestCode, err);
                    }

                }

                @Override
                public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd ad) {
                    if (sdkInfo != null) {
                        sdkInfo.setNoticeType(noticeType);
                        sdkInfo.setDialogAction(dialogAction);
                    }
                }

                @Override
                public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {

                }

                @Override
                public void adClose(SdkInfo sdkInfo, int requestCode, long requestId) {

                }

                @Override
                public void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List<?> list) {

                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {

                }

                @Override
                public void adSkip(SdkInfo sdkInfo, int requestCode, long requestId) {

                }
            });
            mEmptyAdFactory.getRewardVideo(position, requestCode, requestId, "-1", userId, rewardName, rewardAmount, "激励视频广告展示次数已达上限", 1, requestPlace);
            return;
        }
        int baseAdId = adQuotaData.bottomAdId;
        if (baseAdId != 0) {
            XLog.e("AdFactory", "baseAdid/position = " + baseAdId);
        } else {
            baseAdId = position;
        }

        XLog.e("LogUtil", "getRewardVideo");

        int finalBaseId = baseAdId;
        // The id is removed here because finishRewardVideo calls removeCallback() with id 0.
        mRunnable = () -> {
            finishRewardVideo(finalBaseId, requestCode);
            mRespHashMap.remove(requestId);
        };

        AnalysisUtils.addStatistics(baseAdId, -1, 1);
        AdManage.getAdType(baseAdId, new IAdSource() {
            @Override
            public void success(List<AdConfigListBean> list) {

                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());

                map = new SparseArray<>();
                if (resultList.size() > 0) {
                    mRespHashMap.put(requestId, 1);
                    getRewardVideoRecursion(userId, rewardName, rewardAmount, resultList, 0, requestPlace, requestId, requestCode, finalBaseId, noticeType, dialogAction, null, "首次请求");
                    if (mRunnable != null) {
                        // Posted after the first provider request has started, as in the express
                        // flow.
                        mHandler.postDelayed(mRunnable, 30 * 1000);
                    }
                    return;
                }
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(new SdkInfo("", "", "", finalBaseId, noticeType, dialogAction), requestCode, "没有适合的广告来源");
                }
                // No source drawn: the listener fails and removeCallback clears the runnable
                // assigned above, so the timeout can never fire.
                removeCallback(requestId);

            }

            @Override
            public void fail(int failCode, long failRequestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(finalBaseId, -2, 8);
                if (mEmptyAdFactory == null) {
                    mEmptyAdFactory = new EmptyAdFactory();
                }
                mEmptyAdFactory.setAdView(mAdView);
                mEmptyAdFactory.setUserId(mUserId);
                // Same forwarding adapter as the quota-refusal path: only failures reach
                // mAdRewardVideoListener.
                mEmptyAdFactory.setAdRewardVideoListener(new IAdRewardVideoListener_() {
                    @Override
                    public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) {
                        if (sdkInfo != null) {
                            sdkInfo.setNoticeType(noticeType);
                            sdkInfo.setDialogAction(dialogAction);
                        }
                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adFail(sdkInfo, requestCode, err);
                        }
                    }

                    @Override
                    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd ad) {

                    }

                    @Override
                    public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {

                    }

                    @Override
                    public void adClose(SdkInfo sdkInfo, int requestCode, long requestId) {

                    }

                    @Override
                    public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {

                    }

                    @Override
                    public void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List<?> list) {

                    }

                    @Override
                    public void adSkip(SdkInfo sdkInfo, int requestCode, long requestId) {

                    }
                });
                mEmptyAdFactory.getRewardVideo(finalBaseId, requestCode, requestId, adPlaceId, userId, rewardName, rewardAmount, err, 1, requestPlace);

            }

        });
    }

    /**
     * Banner flow: there is no quota check and no timeout, and only the first drawn config is
     * requested, so a provider failure goes straight to mAdBannerListener with no second source. A
     * config-fetch failure also goes straight to the listener, without the empty factory.
     */
    public void getBanner(ViewGroup bannerContainer, RequestAdInfo requestAdInfo) {
        int adId = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int widthDp = requestAdInfo.getWidth();
        int heightDp = requestAdInfo.getHeight();
        int requestPlace = requestAdInfo.getRequestPlace();
        String noticeType = requestAdInfo.getNoticeType();
        String dialogAction = requestAdInfo.getDialogAction();

        long requestId = getRequestId(requestCode);

        if (sDisableAdRequest) {
            if (mAdBannerListener != null) {
                mAdBannerListener.adFail(new SdkInfo("0", "-1", "0", adId, noticeType, dialogAction), requestCode, "不允许请求广告");
            }
            return;
        }
        int finalAdId = adId;
        int finalRequestCode = requestCode;
        AnalysisUtils.addStatistics(adId, -1, 1);
        AdManage.getAdType(adId, new IAdSource() {
            @Override
            public void fail(int requestCode, long requestId, String adPlaceId, String err) {
                AnalysisUtils.addStatistics(finalAdId, -2, 8);
                if (mAdBannerListener != null) {
                    mAdBannerListener.adFail(new SdkInfo("", "", "", finalAdId, noticeType, dialogAction), finalRequestCode, err);
                }
            }

            @Override
            public void success(List<AdConfigListBean> list) {
                List<AdConfigListBean> resultList = new ArrayList<>();
                getAdByWeight(list, resultList, list.size());

                // The map is reset before setConfig, and the banner's AdResult is appended only
                // after the adapter is installed, just before the load call.
                map = new SparseArray<>();
                if (resultList.size() > 0) {
                    AdConfigListBean bean = resultList.get(0);
                    if (bean != null) {
                        IAdFactory_ iAdFactory_ = getIAdFactory_(bean.getAdSourceId());
                        //配置
                        iAdFactory_.setConfig(map, bean.getSort());
                        //广告请求
                        iAdFactory_.setUserId(mUserId);
                        // This adapter stamps noticeType and dialogAction on dismiss, show and
                        // click only; failures, successes and dislike events pass through
                        // unchanged. The static callback and quota counters are not called on this
                        // path.
                        iAdFactory_.setAdBannerListener(new IAdBannerListener_() {
                            @Override
                            public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId) {
                                if (sdkInfo != null) {
                                    sdkInfo.setNoticeType(noticeType);
                                    sdkInfo.setDialogAction(dialogAction);
                                }
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adDismissed(sdkInfo, requestCode);
                                }
                            }

                            @Override
                            public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) {
                                XLog.e("AdFactory", "第一次失败");
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adFail(sdkInfo, requestCode, err);
                                }
                            }

                            @Override
                            public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
                                if (sdkInfo != null) {
                                    sdkInfo.setNoticeType(noticeType);
                                    sdkInfo.setDialogAction(dialogAction);
                                }
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adShow(sdkInfo, requestCode);
                                }
                            }

                            @Override
                            public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
                                if (sdkInfo != null) {
                                    sdkInfo.adClick();
                                    sdkInfo.setNoticeType(noticeType);
                                    sdkInfo.setDialogAction(dialogAction);
                                }
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adClick(sdkInfo, requestCode);
                                }
                            }

                            @Override
                            public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId) {
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adSuccess(sdkInfo, requestCode);
                                }
                            }

                            @Override
                            public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg) {
                                if (mAdBannerListener != null) {
                                    mAdBannerListener.adDislikeSelected(sdkInfo, requestCode, msg);
                                }
                            }

                            @Override
                            public Activity getActivity() {
                                // Lets the provider obtain an Activity from the outer listener;
                                // returns null when no banner listener is set.
                                return mAdBannerListener != null ? mAdBannerListener.getActivity() : null;
                            }
                        });

                        map.append(bean.getSort(), new AdResult(bean.getAdSourceId(), bean.getAdId(), finalAdId, null));
                        //加载广告
                        iAdFactory_.getBanner(finalAdId, requestCode, requestId, bean.getAdPlaceId(), bannerContainer, widthDp, heightDp, 1, requestPlace);
                    }
                } else if (mAdBannerListener != null) {
                    mAdBannerListener.adFail(new SdkInfo("", "", "", finalAdId, noticeType, dialogAction), requestCode, "没有适合的广告来源");
                }
            }
        });

    }

    /**
     * Static, app-wide hooks fed by the express, interaction, interaction2 and reward adapters in
     * this class; each is called after the request's own listener has been told.
     */
    public interface AdFactoryCallBack {
        /**
         * 广告请求成功时的回掉
         */
        void adSuccess(int requestCode, SdkInfo sdkInfo);

        /**
         * sdk 广告被点击时回调
         */
        void adClick(int requestCode, SdkInfo sdkInfo);

        /**
         * 广告展示时回调
         */
        void adShow(int requestCode, SdkInfo sdkInfo);
    }
}
