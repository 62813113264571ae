/*
 * Builds an ad request from device details and a filter of installed apps, posts it, and wraps
 * each returned ad in a NativeResponseImpl that is handed to a YoYoNativeListener. While alive,
 * each instance listens on three channels: an HRxBus topic keyed by its request id for download
 * and install actions, the CountdownService bus topic, and a package-added broadcast receiver. It
 * forwards their events as tracking calls on whichever NativeResponseImpl last reported itself
 * through setNativeResponse. The constructor registers all three channels, and destroy must be
 * called to release them. loadBaseData serves a cached response first, then refreshes that cache
 * without calling the listener again.
 */
package com.vallaria.yoyoplat.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dollkey.hdownload.util.HRxBus;
import com.google.gson.Gson;
import com.vallaria.ad.api.ApiManage;
import com.vallaria.yoyoplat.base.ApiConstants;
import com.vallaria.yoyoplat.bean.ARequestBean;
import com.vallaria.yoyoplat.bean.AdInfoBean;
import com.vallaria.yoyoplat.bean.DRequestBean;
import com.vallaria.yoyoplat.bean.DeviceDTO;
import com.vallaria.yoyoplat.bean.ImpDTO;
import com.vallaria.yoyoplat.bean.TrialEvent;
import com.vallaria.yoyoplat.serv.CountdownService;
import com.vallaria.yoyoplat.util.AdACache;
import com.vallaria.yoyoplat.util.AppUtils;
import com.vallaria.yoyoplat.util.GsonUtils;
import com.vallaria.yoyoplat.util.HttpUtils;
import com.vallaria.yoyoplat.util.ListUtils;
import com.vallaria.yoyoplat.util.LogUtil;
import com.vallaria.yoyoplat.util.SpUtil;
import com.vallaria.yoyoplat.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YYNative {

    private Context mContext;
    private AdACache mACache;
    /**
     * Set only through the callback each NativeResponseImpl receives in rebuildData. Every event
     * handler skips its work while this is still null.
     */
    private NativeResponseImpl mNativeResponse;
    private AppInstallReceiver mAppInstallReceiver;
    private DRequestBean mRequestBean;
    private ARequestBean mARequestBean;
    private YoYoNativeListener mYoYoNativeListener;
    /**
     * Kept so destroy can unregister the same observable from the per-request topic.
     */
    private final Observable<String> mRegister;
    private final Disposable mDisposable;
    private long mRequestId;

    private Observable<TrialEvent> mInstallRegister;
    private final Disposable mInstallObservable;

    public YYNative(Context context, int adType, int adId, long requestId) {
        // Defaults the requested ad count to 3.
        this(context, adType, adId, 3, requestId);
    }

    public YYNative(Context context, int adType, int adId, int size, long requestId) {
        this.mContext = context;
        this.mRequestId = requestId;

        mACache = AdACache.get(mContext);
        mAppInstallReceiver = new AppInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package-scheme data URI, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("package");
        // Registration failures are swallowed, and destroy likewise ignores failures to
        // unregister.
        try {
            mContext.registerReceiver(mAppInstallReceiver, intentFilter);
        } catch (Exception e) {
        }

        //serv exe callback
        LogUtil.d("YYNative requestId = " + mRequestId);
        // The topic name embeds the request id so each instance gets only its own download events;
        // destroy must rebuild exactly this string to unregister.
        mRegister = HRxBus.getInstance().register("HRxBus.action.DownLoadService_Install_" + mRequestId);
        mDisposable = mRegister.subscribe(this::handleDownloadAction);

        // This topic is shared, so every live instance receives every countdown event the service
        // posts.
        mInstallRegister = HRxBus.getInstance().register(CountdownService.TAG);
        mInstallObservable = mInstallRegister.subscribe((content) -> {
            handleInstallEvent(context, content);
        });


        //第一条
        DeviceDTO dto = new DeviceDTO(mContext);
        mRequestBean = new DRequestBean();
        mRequestBean.setDevice(dto);

        // Saved package names are parsed from JSON, and only those installed on the device are
        // kept. A parse error or a non-string entry stops the loop, leaving whatever was added
        // before it.
        List<String> appFilterList = new ArrayList<>();
        String adAppListStr = SpUtil.getAdAppList(mContext);
        LogUtil.d("adAppListStr = " + adAppListStr);
        if (!TextUtils.isEmpty(adAppListStr)) {
            try {
                List appList = GsonUtils.fromJson(adAppListStr, List.class);
                if (appList != null && appList.size() > 0) {
                    for (Object obj : appList) {
                        String pkgName = (String) obj;
                        if (AppUtils.checkApkExist(mContext, pkgName)) {
                            appFilterList.add(pkgName);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // In test mode the caller's ad id is replaced by a fixed one.
        mRequestBean.setImp(new ImpDTO(adType, ApiConstants.IS_AD_TEST ? 70045 : adId, size, appFilterList));

        //第二条
        mARequestBean = new ARequestBean();
        // Both request beans share the same DeviceDTO instance.
        mARequestBean.setDevice(dto);
    }

    /**
     * Maps bus action strings to numeric tracking codes on the current response, and unknown
     * actions are ignored. Install start also launches CountdownService, whose later posts arrive
     * at handleInstallEvent.
     */
    private void handleDownloadAction(String action) throws Exception {
        if (mNativeResponse == null)
            return;
        switch (action) {
            case "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_DLE_START":
                mNativeResponse.dot(10002);
                break;
            case "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_DLE_SUCCESS":
                mNativeResponse.dot(10003);
                break;
            case "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_INSTALL_START":
                mNativeResponse.dot(10004);
                CountdownService.startServer(mContext, new TrialEvent(2500, 1, 600000L));
                break;
            case "com.dollkey.hdownload.DownLoadNormalService.action.ACTION_INSTALL_SUCCESS":
            // System package added and replaced actions share the install-success code.
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REPLACED:
                mNativeResponse.dot(10005);
                break;
        }
    }

    /**
     * The first parameter is the Context. Any non-null event triggers tryInstallDot, whether it is
     * a tick or the final post.
     */
    private void handleInstallEvent(Context content, TrialEvent event) throws Exception {
        if (mNativeResponse != null && event != null)
            mNativeResponse.tryInstallDot(content);
    }

    private void setNativeResponse(NativeResponseImpl response) {
        this.mNativeResponse = response;
    }

    private class AppInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A switch on a null String would throw, so a missing action exits early.
            if (intent.getAction() == null)
                return;

            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_ADDED:
                    // This is the full data URI string, so it includes the package scheme prefix
                    // and not just the bare name.
                    String packgeName = intent.getDataString();
                    if (mNativeResponse != null)
                        mNativeResponse.dotInstalled(packgeName);
                    break;
            }
        }
    }

    /**
     * Each bus subscription is unregistered from its topic and then disposed, so no further
     * actions reach this instance.
     */
    public void destroy() {
        if (mRegister != null) {
            HRxBus.getInstance().unregister("HRxBus.action.DownLoadService_Install_" + mRequestId, mRegister);
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if(mInstallRegister!=null){
            HRxBus.getInstance().unregister(CountdownService.TAG, mInstallRegister);
        }

        if(mInstallObservable!=null && !mInstallObservable.isDisposed()){
            mInstallObservable.dispose();
        }

        if (mAppInstallReceiver != null) {
            try {
                mContext.unregisterReceiver(mAppInstallReceiver);
            } catch (Exception e) {
            }

        }

        // Clearing the listener silences pending HTTP callbacks in loadData, which check it for
        // null before reporting.
        if (mYoYoNativeListener != null)
            mYoYoNativeListener = null;
    }

    public interface YoYoNativeListener {
        void success(List<YYNativeResponse> data);

        void fail(String code, String errorMsg);
    }

    /**
     * 加载缓存数据
     */
    public void loadBaseData() {
        // This holds the JSON of the last successful response, stored by loadData when isSave is
        // true.
        String data = mACache.getAsString("cache_base_ad");
        if (!StringUtils.isNull(data)) {
            AdInfoBean bean = new Gson().fromJson(data, AdInfoBean.class);
            if (bean != null) {
                // The listener must be set before this call, because it is invoked here without a
                // null check.
                mYoYoNativeListener.success(rebuildData(bean));
            } else {
                mYoYoNativeListener.fail("", "ad is null");
            }
        } else {
            mYoYoNativeListener.fail("0", "ad is null");
        }
        // Refreshes the cache in the background: nothing is reported, but a non-empty result is
        // saved.
        loadData(false, true);
    }


    public void loadData() {
        // The default call reports to the listener and does not write the cache.
        loadData(true, false);
    }

    public void loadData(final boolean isCallBackAd, final boolean isSave) {
        HttpUtils.doHttpRequest("POST", ApiManage.serverUrl("https://api.example/router/V100/getData"), ApiConstants.getUrlMap(), mRequestBean, AdInfoBean.class, new HttpUtils.ObjectCallback<AdInfoBean>() {
            @Override
            public void onSuccess(AdInfoBean r) {
                // Success requires the response code to be the string "0". A response without ads
                // reports failure with that code.
                if (r != null && r.getCode() != null && r.getCode().equals("0")) {
                    if (r.getData() != null && !ListUtils.isEmpty(r.getData().getAdList())) {
                        List<YYNativeResponse> data = rebuildData(r);
                        if (isSave && !ListUtils.isEmpty(data)) {
                            // Only responses that produced at least one wrapped ad are cached,
                            // under the key loadBaseData reads.
                            mACache.put("cache_base_ad", GsonUtils.toJson(r), 3000);
                        }
                        if (mYoYoNativeListener != null && isCallBackAd)
                            mYoYoNativeListener.success(data);
                    } else {
                        if (mYoYoNativeListener != null && isCallBackAd)
                            mYoYoNativeListener.fail(r.getCode(), "ad is null");
                    }
                } else {
                    if (mYoYoNativeListener != null && isCallBackAd)
                        mYoYoNativeListener.fail(r != null ? r.getCode() : "-1", r != null ? r.getError() : "");
                }
            }

            @Override
            public void onFailure(int statusCode, Exception exception) {
                if (mYoYoNativeListener != null && isCallBackAd) {
                    // The message comes from the exception's cause, not the exception itself, and
                    // is empty when there is no cause.
                    Throwable throwable = exception.getCause();
                    mYoYoNativeListener.fail(String.valueOf(statusCode), (throwable == null) ? "" : throwable.getMessage());
                }
            }
        });
    }

    /**
     * Returns null, not an empty list, when the response holds no ads.
     */
    public List<YYNativeResponse> rebuildData(AdInfoBean data) {
        if (data != null && data.getData() != null && !ListUtils.isEmpty(data.getData().getAdList())) {
            List<YYNativeResponse> adList = new ArrayList<>(data.getData().getAdList().size());
            for (AdInfoBean.DO ado : data.getData().getAdList()) {
                // Every wrapper shares mARequestBean and gets a callback that makes it the
                // response the event handlers target.
                adList.add(new NativeResponseImpl(ado, mARequestBean, impl -> setNativeResponse(impl)));
            }
            return adList;
        }
        return null;
    }

    public void setYoYoNativeListener(YoYoNativeListener listener) {
        this.mYoYoNativeListener = listener;
    }

}
