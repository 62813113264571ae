/*
 * Loads the app's ad configuration, reports the outcome to an AdContract.View, and sends several
 * encrypted lookup and statistics requests to IAdApi. qryAdConfigList picks the path from the
 * stored ad count and AdLocalSourceRecord's refresh check: it either reports the cached
 * configuration right away and refreshes in the background, or waits on the network.
 * getAdConfigOnline builds a key=value query, encrypts it with Aes, subscribes on an io thread and
 * arms a 4000 ms timeout through mSafeHandler. Successful responses flow into loadAdConfig, which
 * merges the lists, rewrites the GreenDao tables and stores media values. The flag mIsCallBackAd
 * is cleared before each view callback, so later paths for the same request stay silent.
 */
package com.vallaria.ad.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.vallaria.ad.api.ApiManage;
import com.vallaria.ad.api.IAdApi;
import com.vallaria.ad.bean.AdConfig;
import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdSourceConfigListBean;
import com.vallaria.ad.bean.AdWeightBean;
import com.vallaria.ad.bean.JsonStringBean;
import com.vallaria.ad.bean.YoYoAdBean;
import com.vallaria.ad.confusion.AdLocalSourceRecord;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.contract.AdContract;
import com.vallaria.ad.gen.DaoSession;
import com.vallaria.ad.main.IAdIpCount;
import com.vallaria.ad.main.IUpdateView;
import com.vallaria.common.utils.Aes;
import com.vallaria.ad.utils.BasePresenter;
import com.vallaria.ad.utils.GreenDaoManager;
import com.vallaria.ad.utils.SafeHandler;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XAssentUtils;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XSystemUtil;
import com.vallaria.ad.yoyo.IYoyoAdListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

/**
 * Most subscribe calls here discard the returned Disposable, which lint would otherwise flag.
 */
@SuppressLint("CheckResult")
public class AdPresenter extends BasePresenter<AdContract.View> implements AdContract.Presenter {


    private static final String TAG = "AdPresenter";

    /**
     * Passed to onAdFail when a config or IP-count request throws, and to listener.fail when
     * qryYoyoAdConfig throws.
     */
    private final String NET_ERROR = "网络繁忙";
    /**
     * Only meaningful inside mSafeHandler, where it marks the config-request timeout message.
     */
    private final int MSG_GET_AD_CONFIG_TIME_OUT = 0x111;

    /**
     * Read once in the constructor and sent as appVersionCode with every config request.
     */
    private long VERSION_CODE;
    /**
     * Created lazily by the first getAdConfigOnline call that arms a timeout, then reused by later
     * calls.
     */
    private SafeHandler mSafeHandler;

    /**
     * True while the view still awaits a result for the current config request; each path that
     * notifies the view sets it false first.
     */
    public boolean mIsCallBackAd;

    private static final boolean CHANGE_VERSION_CODE = false;
    private static final boolean CHANGE_JHBB_VERSION_CODE = false;

    public AdPresenter(Context context, AdContract.View view) {
        super(context, view);
        // The version code is taken here, so a presenter always sends the value it saw at
        // construction.
        VERSION_CODE = getAppVersionCode(context);
    }


    /**
     * 获取应用版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is used; older releases only expose the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            } else {
                appVersionCode = packageInfo.versionCode;
            }

            // Very large codes lose their last two digits by integer division, e.g. 412345678 /
            // 100 = 4123456.
            if (appVersionCode > 100000000) {
                appVersionCode = appVersionCode / 100;
            }
        } catch (Exception e) {
            XLog.e("", e.getMessage());
        }
        return appVersionCode;
    }


    /**
     * 返回 versionName
     * 一般是 4.6.3 这种格式
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        // Returns "" for a null context, an empty package name or NameNotFoundException, and null
        // if the PackageInfo itself is null.
        if (context != null && !TextUtils.isEmpty(context.getPackageName())) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return packageInfo == null ? null : packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }
        return versionName;
    }

    /**
     * 获取广告配置 -- 缓存
     */
    private void getAdConfigOffline() {
        XLog.e(TAG, "getAdConfigOffline");
        //判断是否有本地广告源
        int adNum = AdLocalSourceRecord.getAdNum(mContext);
        // With no stored configs the view must wait for the network, so the flag stays set and
        // getAdConfigOnline receives 0, which makes it load the bundled asset config first.
        if (adNum < 1) {
            //没有本地广告源
            XLog.e(TAG, "getAdConfigOffline0");
            mIsCallBackAd = true;
            getAdConfigOnline((long) adNum);
            return;
        }

        // When this check returns true, the cached configuration is reported as success at once
        // and the fetch runs on a pooled background thread.
        if (AdLocalSourceRecord.isRefreshAdConfigTime(mContext)) {
            if (mView != null) {
                XLog.e(TAG, "getAdConfigOffline==缓存");
                mView.onAdSuccess();
            }
            // Cleared before the submit, so the background fetch updates storage silently and arms
            // no timeout.
            mIsCallBackAd = false;
            ThreadUtils.getCachedPool().submit(new Runnable() {     //子线程中更新广告缓存
                @Override
                public void run() {
                    //有本地广告源 判断广告源时间 如果过期 请求广告源接口
                    getAdConfigOnline((long) adNum);
                }
            });
        } else {
            XLog.e(TAG, "getAdConfigOffline==在线");
            // The view waits on this request, so the timeout and the response or error can all
            // report to it.
            mIsCallBackAd = true;
            getAdConfigOnline((long) adNum);
        }
    }

    @Override
    public void qryAdConfigList() {
        // The public entry point only delegates to the cache-or-network decision.
        getAdConfigOffline();
    }

    /**
     * 获取广告配置
     */
    public void getAdConfigOnline(Long adNum) {
        // Decides whether a timeout, refusal or error may still report success from stored data.
        boolean hasLocalConfig = adNum > 0;
        if (!hasLocalConfig)
            loadLocalAdConfig();

        StringBuilder params = new StringBuilder();
        // With a channel code set and the switch on, the code is appended to the package name,
        // e.g. package com.example.app with channel c1 sends
        // pkgName=com.example.app.c1&channelCode=c1.
        if (!StringUtil.isNull(AdSdkInfo.getInstance().getChannelCode()) && AdSdkInfo.getInstance().isChannelSwitch()) {

            params.append("pkgName=" + mContext.getPackageName() + "." + AdSdkInfo.getInstance().getChannelCode());
            params.append("&" + "channelCode=" + AdSdkInfo.getInstance().getChannelCode());
        } else {
            params.append("pkgName=" + mContext.getPackageName());
        }
        // A fixed protocol value of 2, separate from the app's own appVersionCode.
        params.append("&" + "versionCode=" + 2);
        params.append("&" + "appVersionCode=" + VERSION_CODE);
        long lastUpdateTime = 0;
        // The stored config time is sent only when configs exist and the stored media id is not
        // negative; otherwise 0 is sent.
        lastUpdateTime = adNum >= 1 && AdLocalSourceRecord.getMediaId(mContext) >= 0 ?
                AdLocalSourceRecord.getAdConfigTime(mContext) : 0;

        params.append("&" + "lastUpdateTime=" + lastUpdateTime);
        XLog.i("openPushAuthority==", params.toString());

        // The timeout is armed only while the view still waits for an answer.
        if (mIsCallBackAd) {
            if (mSafeHandler == null) {
                mSafeHandler = new SafeHandler(new Handler.Callback() {    //广告配置请求超时时间
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.what == MSG_GET_AD_CONFIG_TIME_OUT) {
                            XLog.d("openPushAuthority==", "MSG_GET_AD_CONFIG_TIME_OUT mIsCallBackAd = " + mIsCallBackAd + ", mIsCallBackAd = " + mIsCallBackAd);
                            // On timeout, success is reported only when stored configs exist;
                            // otherwise nothing is sent and the flag stays set, so the later
                            // response or error can still report.
                            if (mIsCallBackAd) {
                                if (hasLocalConfig) {
                                    mIsCallBackAd = false;
                                    mView.onAdSuccess();
                                }
                            }
                        }
                        return false;
                    }
                });
            }
            // Removing any pending message first restarts the 4000 ms window instead of queuing a
            // second timeout.
            mSafeHandler.removeMessages(MSG_GET_AD_CONFIG_TIME_OUT);
            mSafeHandler.sendEmptyMessageDelayed(MSG_GET_AD_CONFIG_TIME_OUT, 4000);
        }

        XLog.i("openPushAuthority==", "builder = " + params.toString());
        // The whole query string travels as one encrypted parameter; the other requests in this
        // class use the same scheme.
        String param = Aes.encode(params.toString(), "YOUR_AES_KEY");
        XLog.i("openPushAuthority==", "key = " + param);
        // No observeOn is applied, so these callbacks are not moved to the main thread, unlike
        // those in qryCIpShowCount and qryYoyoAdConfig.
        ApiManage.getInstance().getApi(IAdApi.class)
                .qryAdConfigList(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AdConfig>() {
                    @Override
                    public void accept(AdConfig adConfig) throws Exception {
                        // Any response cancels the pending timeout, so it cannot fire after this
                        // result.
                        if (mSafeHandler != null)
                            mSafeHandler.removeMessages(MSG_GET_AD_CONFIG_TIME_OUT);
                        // The status "1000" means success throughout this class; loadAdConfig then
                        // reports to the view if it still waits.
                        if (adConfig.getResp_status().equals("1000")) {
                            XLog.e(TAG, "getAdConfigOffline请求成功");
                            loadAdConfig(adConfig, false);
                        } else {
                            XLog.e(TAG, "getAdConfigOffline4请求失败");
                            if (mView != null && mIsCallBackAd) {
                                // When the server refuses and no local configuration exists, the
                                // view is told of failure.
                                if (hasLocalConfig) {
                                    mIsCallBackAd = false;
                                    mView.onAdSuccess();
                                } else {
                                    mIsCallBackAd = false;
                                    mView.onAdFail("");
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XLog.e(TAG, "getAdConfigOffline3" + throwable);
                        // The timeout is cleared only when the view still waits; errors in a
                        // background refresh change nothing.
                        if (mView != null && mIsCallBackAd) {
                            if (mSafeHandler != null)
                                mSafeHandler.removeMessages(MSG_GET_AD_CONFIG_TIME_OUT);
                            if (hasLocalConfig) {
                                mIsCallBackAd = false;
                                mView.onAdSuccess();
                            } else {
                                mIsCallBackAd = false;
                                mView.onAdFail(NET_ERROR);
                            }
                        }
                    }
                });
        XLog.i("openPushAuthority==", "qryAdConfigList ");
    }

    /**
     * 处理广告配置结果
     */
    private void loadAdConfig(AdConfig adConfig, boolean isLocalConfig) {
        // A null config or a status other than "1000" goes to the failure branch at the end.
        if (adConfig != null && adConfig.getResp_status().equals("1000")) {
            // When hasChange is false, storage is left as it is, but success is still reported
            // below.
            if (adConfig.getResp_data() != null && adConfig.getResp_data().isHasChange()) {
                // 广告源更新
                List<AdWeightBean> adVersionList = adConfig.getResp_data().getAdVersionList();
                List<AdConfigListBean> adConfigList = adConfig.getResp_data().getAdConfigList();

                List<AdConfigListBean> adConfigUpLoadList = new ArrayList<>();
                // Joins the two lists: each weight entry takes the first config with the same
                // adId, keeping the config's placement fields and the entry's id, weight and time
                // window. Weight entries with no match are dropped.
                if (adVersionList != null && adVersionList.size() > 0) {
                    if (adConfigList != null && adConfigList.size() > 0) {
                        // 构造新的AdConfigListBean对象
                        for (AdWeightBean weightBean : adVersionList) {
                            for (AdConfigListBean configListBean : adConfigList) {
                                if (configListBean.getAdId().equals(weightBean.getAdId())) {
                                    adConfigUpLoadList.add(new AdConfigListBean(
                                            weightBean.getId(),
                                            configListBean.getAdId(),
                                            configListBean.getAdPlaceId(),
                                            configListBean.getAdPositionConfigId(),
                                            configListBean.getAdSourceId(),
                                            configListBean.getPositionType(),
                                            weightBean.getWeight(),
                                            weightBean.getStartTime(),
                                            weightBean.getEndTime()));
                                    break;
                                }
                            }
                        }
                    }
                }
                // Without a session nothing is stored and the ad count is not updated.
                DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    // The merged count is what getAdConfigOffline reads next time to choose
                    // between cache and network.
                    AdLocalSourceRecord.setAdNum(mContext, adConfigUpLoadList.size());
                    AbstractDao<AdConfigListBean, Long> adConfigListBeanDao =
                            daoSession.getAdConfigListBeanDao();

                    AbstractDao<AdSourceConfigListBean, Long> adSourceConfigListBeanDao =
                            daoSession.getAdSourceConfigListBeanDao();
                    if (adConfigListBeanDao != null) {
                        // The table is emptied before inserting, so an empty merged list leaves no
                        // configs stored.
                        adConfigListBeanDao.deleteAll();
                        adConfigListBeanDao.insertOrReplaceInTx(adConfigUpLoadList);
                    }
                    List<AdSourceConfigListBean> adSourceList =
                            adConfig.getResp_data().getAdSourceConfigList();
                    // Ad sources are replaced only by a non-empty list; otherwise the previous
                    // rows remain.
                    if (adSourceConfigListBeanDao != null && adSourceList != null &&
                            adSourceList.size() > 0) {
                        adSourceConfigListBeanDao.deleteAll();
                        adSourceConfigListBeanDao.insertOrReplaceInTx(adSourceList);
                    }
                }

                // The bundled asset config does not count as a server fetch, so the request time
                // and the has-config flag keep their old values.
                if (!isLocalConfig) {
                    AdLocalSourceRecord.setAdRequestConfigTime(mContext);
                    AdLocalSourceRecord.setHasAdConfig(mContext, adConfigUpLoadList.size() != 0);
                }

                XLog.e(TAG, "yoyo init setHasAd " + adConfigUpLoadList.size());

                // These media values feed lastUpdateTime and mediaId in later requests.
                if (adConfig.getResp_data().getMedia() != null) {
                    AdLocalSourceRecord.setAdConfigTime(mContext, adConfig.getResp_data().getMedia().getLastConfigTime());
                    AdLocalSourceRecord.setMediaId(mContext, adConfig.getResp_data().getMedia().getMediaId());
                    AdLocalSourceRecord.setOvertime(mContext, adConfig.getResp_data().getMedia().getOvertime());
                    AdLocalSourceRecord.setProbability(mContext, adConfig.getResp_data().getMedia().getProbability());
                }
                // The SDK is initialised again whenever either of its two flags is false.
                if (!AdSdkInfo.getInstance().isHasTouTiao() ||
                        !AdSdkInfo.getInstance().isHasAd())
                    AdSdkInfo.getInstance().init(AdSdkInfo.sApplication);
            }
            XLog.e(TAG, "getAdConfigOffline5请求成功");
            // Reached for every "1000" response, with or without a change.
            if (mView != null && mIsCallBackAd) {
                mIsCallBackAd = false;
                mView.onAdSuccess();
            }
        } else {
            if (mView != null && mIsCallBackAd) {
                mIsCallBackAd = false;
                mView.onAdFail("");
            }
        }
    }

    /**
     * 加载本地广告配置
     */
    private void loadLocalAdConfig() {
        if (mContext == null) {
            return;
        }
        // Reads the config bundled in the app's assets; a missing or empty file leaves storage
        // untouched.
        String json = XAssentUtils.getJsonFromAssent(mContext, "yoyo_ad_config.json");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        AdConfig adConfig = gson.fromJson(json, AdConfig.class);
        XLog.d("openPushAuthority==", "loadLocalAdConfig adConfig = " + adConfig);
        if (adConfig != null) {
            AdConfig.RespDataBean data = adConfig.getResp_data();
            // The asset is used only if its media package name starts with the running package, so
            // com.example.app.c1 matches com.example.app.
            if (data != null && data.getMedia() != null && data.getMedia().getPkgName() != null
                    && data.getMedia().getPkgName().startsWith(mContext.getPackageName())) {
                // Passing true keeps the request time and has-config flag unchanged.
                loadAdConfig(adConfig, true);
            } else {
                XLog.d("openPushAuthority==", "loadLocalAdConfig 包名不匹配");
            }
        }
    }

    /**
     * 分批统计广告id的ip量
     */
    @Override
    public void qryCIpShowCount(String adIds, IAdIpCount iAdIpCount) {
        StringBuilder builder = new StringBuilder();
        // adIds is a comma-separated list; it is split again when handed back with the response
        // data.
        builder.append("mediaId=" + AdLocalSourceRecord.getMediaId(mContext))
                .append("&adIdStr=" + adIds);
        XLog.i("openPushAuthority==", builder.toString());
        String param = Aes.encode(builder.toString(), "YOUR_AES_KEY");
        ApiManage.getInstance().getApi(IAdApi.class)
                .qryCIpShowCount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonStringBean>() {
                    @Override
                    public void accept(JsonStringBean jsonOracleBean) throws Exception {
                        if (jsonOracleBean.getResp_status().equals("1000")) {
                            JSONObject jsonObject =
                                    new JSONObject(new Gson().toJson(jsonOracleBean.getResp_data()));
                            iAdIpCount.adIpCounts(adIds.split(","), jsonObject);
                        } else {
                            // Refusals and errors go to the shared view, not to iAdIpCount.
                            mView.onAdFail(jsonOracleBean.getResp_info());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onAdFail(NET_ERROR);
                    }
                });
    }

    /**
     * 单个广告ip
     */
    @Override
    public void addCIpShowCount(long adId) {
        StringBuilder builder = new StringBuilder();
        // A single adId is reported as a fire-and-forget call; both the result and any error are
        // ignored.
        builder.append("mediaId=" + AdLocalSourceRecord.getMediaId(mContext))
                .append("&adId=" + adId);
        XLog.i("openPushAuthority==", builder.toString());
        String param = Aes.encode(builder.toString(), "YOUR_AES_KEY");
        ApiManage.getInstance().getApi(IAdApi.class)
                .addCIpShowCount(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonStringBean>() {
                    @Override
                    public void accept(JsonStringBean jsonOracleBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 上传有界统计
     */
    @Override
    public void addBounded(boolean canUpload, String boundedTime, String adPositionBounded, String adBounded, IUpdateView view) {
        // When canUpload is true, AdLocalSourceRecord's interval check can skip the upload; when
        // false, the upload always runs.
        if (canUpload) {
            if (!AdLocalSourceRecord.canUpload(mContext)) {  //上传间隔
                return;
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("mediaId=" + AdLocalSourceRecord.getMediaId(mContext));
        // The IMEI, boundedTime and the two JSON strings are appended as given, without escaping.
        builder.append("&imei=" + XSystemUtil.getIMEI(mContext));
        builder.append("&boundedTime=" + boundedTime);
        builder.append("&adPositionBoundedJson=" + adPositionBounded);
        builder.append("&adBoundedJson=" + adBounded);
        XLog.i("openPushAuthority==", builder.toString());
        String param = Aes.encode(builder.toString(), "YOUR_AES_KEY");
        ApiManage.getInstance().getApi(IAdApi.class)
                .addBounded(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonStringBean>() {
                    @Override
                    public void accept(JsonStringBean jsonOracleBean) throws Exception {
                        // The callback runs only on "1000"; errors are swallowed, so the caller
                        // gets no call on failure.
                        if (jsonOracleBean.getResp_status().equals("1000")) {
                            view.success();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 统计
     */
    @Override
    public void addStatistics(String event, IUpdateView view) {
        StringBuilder builder = new StringBuilder();
        // The event JSON is sent together with the IMEI and stored media id.
        builder.append("imei=" + XSystemUtil.getIMEI(mContext))
                .append("&mediaId=" + AdLocalSourceRecord.getMediaId(mContext))
                .append("&eventBoundedJson=" + event);
        XLog.i("openPushAuthority==", builder.toString());
        String param = Aes.encode(builder.toString(), "YOUR_AES_KEY");
        ApiManage.getInstance().getApi(IAdApi.class)
                .addEventBounded(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonStringBean>() {
                    @Override
                    public void accept(JsonStringBean jsonOracleBean) throws Exception {
                        if (jsonOracleBean.getResp_status().equals("1000")) {
                            view.success();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and view.success is not called.
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public Disposable qryYoyoAdConfig(String positionId, IYoyoAdListener listener) {
        // Returns the Disposable so the caller can cancel the lookup; callbacks are delivered on
        // the main thread.
        StringBuilder builder = new StringBuilder();
        builder.append("positionId=" + positionId);
        XLog.i("openPushAuthority==", builder.toString());
        String param = Aes.encode(builder.toString(), "YOUR_AES_KEY");
        return ApiManage.getInstance().getApi(IAdApi.class)
                .qryYoyoAdConfig(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YoYoAdBean>() {
                    @Override
                    public void accept(YoYoAdBean jsonOracleBean) throws Exception {
                        if (jsonOracleBean.getResp_status().equals("1000")) {
                            // The listener gets the whole bean on "1000" and the server's
                            // resp_info text otherwise.
                            listener.success(jsonOracleBean);
                        } else {
                            listener.fail(jsonOracleBean.getResp_info());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors give the listener the shared NET_ERROR message.
                        listener.fail(NET_ERROR);
                        throwable.printStackTrace();
                    }
                });
    }

}
