/*
 * Wraps the Baidu NativeCPUManager to load content feed ads. The constructor creates the manager
 * once, using the static APP_ID and a request that holds a persisted per-install user id and an
 * optional sub-channel id, so APP_ID and any setSubChannelId value must be set before an instance
 * is built. SDK callbacks are forwarded to whatever listener setCPUAdListener last stored, and
 * loadData asks the manager for one page of a channel.
 */
package com.vallaria.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.vallaria.ad.utils.BaiduSPUtils;
import com.vallaria.ad.utils.XLog;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 请求百度信息流广告
 */

public class BaiduNativeCPUAd {


    /**
     * Read only when an instance is constructed, so changing it later leaves existing managers as
     * they are.
     */
    public static String APP_ID;
    private BaiduCPUAdCallback mCPUAdListener;
    private NativeCPUManager mCpuManager;

    private static final String TAG = "BaiduNativeCPUAd";

    private int pageSize = 20;

    public BaiduNativeCPUAd(Context context) {
        init(context);

    }

    /**
     * Static, so one value applies to every instance built after it is set, and it takes priority
     * over the package-name lookup.
     */
    private static String sSubChannelId;

    public static void setSubChannelId(String appId) {
        sSubChannelId = appId;
    }

    /**
     * Returns the static override if it is non-empty, otherwise a fixed id for three known package
     * names, otherwise null, in which case init leaves the sub-channel unset.
     */
    private String getSubChannelId(Context context) {
        if (!TextUtils.isEmpty(sSubChannelId)) {
            return sSubChannelId;
        }
        if (null != context) {
            String packageName = context.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                if ("cn.zozandroidomf.ckctssqjgdz.ljj".equals(packageName)) {
                    return "102785";
                } else if ("android.zoctszo.bzlctsjsql".equals(packageName)) {
                    return "102971";
                } else if ("android.zoctszo.txwnl".equals(packageName)) {
                    return "103146";
                }
            } else {
                XLog.e(TAG, "packageName is empty");
            }
        } else {
            XLog.e(TAG, "context is null");
        }
        return null;
    }

    private void init(Context context) {
        if (mCpuManager == null) {
            XLog.e("BAIDU_FEED", "APP_ID = " + APP_ID);

            // Each callback reads mCPUAdListener when it fires, so a listener set after
            // construction still receives events, and events that arrive with no listener are
            // dropped.
            mCpuManager = new NativeCPUManager(context, APP_ID, new NativeCPUManager.CPUAdListener() {
                @Override
                public void onAdLoaded(List<IBasicCPUData> list) {
                    if (null != mCPUAdListener) {
                        mCPUAdListener.onAdLoaded(list);
                    }
                }

                @Override
                public void onAdError(String msg, int code) {
                    XLog.e("BAIDU_FEED", "onAdError msg = " + msg + ", code = " + code);
                    if (null != mCPUAdListener) {
                        mCPUAdListener.onAdError(msg, code);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    if (null != mCPUAdListener) {
                        mCPUAdListener.onVideoDownloadSuccess();
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    if (null != mCPUAdListener) {
                        mCPUAdListener.onVideoDownloadFailed();
                    }
                }

                @Override
                public void onLpCustomEventCallBack(HashMap<String, Object> map,
                        NativeCPUManager.DataPostBackListener dataPostBackListener) {

                }

                @Override
                public void onDisLikeAdClick(int index, String reason) {

                }

                @Override
                public void onExitLp() {

                }
            });
            mCpuManager.setPageSize(pageSize);


            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(1);

            BaiduSPUtils spUtils = BaiduSPUtils.getInstance().init(context);
            // The id is generated once and stored, so the same user id is sent across launches. A
            // UUID string is 36 characters, removing its four hyphens leaves 32 hex digits, and
            // the first 16 are kept.
            String outerId = spUtils.getString("outerId");
            if (TextUtils.isEmpty(outerId)) {
                outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                spUtils.putString("outerId", outerId);
            }
            builder.setCustomUserId(outerId);
            String subId = getSubChannelId(context);
            if (!TextUtils.isEmpty(subId)) {
                builder.setSubChannelId(subId);
            }
            mCpuManager.setRequestParameter(builder.build());
            mCpuManager.setRequestTimeoutMillis(5000);
        }
    }


    /**
     * Does nothing if the manager is absent. Any Throwable from the SDK is reported as onAdError
     * with code 10000 and the exception message, which may be null.
     */
    public void loadData(int pageIndex, int channelId) {
        if (mCpuManager != null) {
            try {
                XLog.e(TAG, "loadData: pageIndex = " + pageIndex + ", channelId = " + channelId);
                mCpuManager.loadAd(pageIndex, channelId, true);
            } catch (Throwable e) {
                if (null != mCPUAdListener) {
                    mCPUAdListener.onAdError(e.getMessage(), 10000);
                }
            }

        }
    }


    public void setCPUAdListener(BaiduCPUAdCallback cpuAdListener) {
        this.mCPUAdListener = cpuAdListener;
    }

    /**
     * Changes only the manager, so the pageSize field keeps its initial 20.
     */
    public void setPageSize(int pageSize) {
        if (null != mCpuManager) {
            mCpuManager.setPageSize(pageSize);
        }
    }

    public void setLpFontSize(CpuLpFontSize fontSize) {
    }

    public void setLpDarkMode(boolean flag) {
    }

    public void release() {
    }

}
