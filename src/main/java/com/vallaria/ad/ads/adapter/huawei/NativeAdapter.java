/*
 * Loads one native ad from the HMS ads SDK for the mediation native loader and passes the result
 * back through the loader callbacks. load first checks the service config, the slot and the
 * recorded SDK init code, then reads an optional positionId that is used only in failure reports.
 * It then builds a NativeAdLoader and starts the request. Its loaded listener wraps the ad in a
 * HuaweiNativeAd, keeps it in a field and hands it over as a one-element list. The ad listener
 * forwards impression, close and click events to that stored wrapper.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * Set only in onNativeAdLoaded, and replaced on every successful load. The impression, close
     * and click callbacks read it, so any of those events that arrive while it is null are
     * dropped.
     */
    private HuaweiNativeAd nativeAd;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // A null config and a null slot both fail with CODE_CONFIG_EMPTY. None of these early
        // exits is sent to GmReportUtils.
        if (serviceConfig == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }
        if (adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }

        // No SDK request is made unless the recorded init code equals CODE_SUCCESS. Any other
        // value is passed on unchanged as the failure code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "huawei sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Stays 0 when there is no mediation slot, no extras map or no "positionId" key. A present
        // value must be an Integer, otherwise the cast throws.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                positionId = (Integer) map.get("positionId");
            }
        }

        final String adid = serviceConfig.getADNNetworkSlotId();
        // A final copy, so the anonymous listeners can capture it for their failure reports.
        final int finalPositionId = positionId;
        XLog.d(AdapterConfig.TAG, "Native load adid = " + adid);

        // 读取广告宽高
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfig.TAG, "Native load width = " + width + ", height = " + height);

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adid);
        // 加载原生广告事件监听器，监听广告加载成功或失败
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                XLog.d(AdapterConfig.TAG, "Native onAdReady");
                if (nativeAd != null) {
                    // The wrapper is also stored in the field so the ad listener below can forward
                    // events to it. callLoadSuccess receives it as the only element of the list.
                    NativeAdapter.this.nativeAd = new HuaweiNativeAd(context, nativeAd);
                    List list = new ArrayList<>();
                    list.add(NativeAdapter.this.nativeAd);
                    callLoadSuccess(list);
                } else {
                    XLog.d(AdapterConfig.TAG, "Native onAdReady NativeAd is null");
                    callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "NativeAd is null");
                    // A null ad counts as a failed load and is reported both to the loader and to
                    // GmReportUtils with CODE_AD_LIST_EMPTY.
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_AD_LIST_EMPTY, "NativeAd is null", "huawei", "原生");
                }
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 广告请求成功回调
                XLog.d(AdapterConfig.TAG, "Native onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告请求失败回调
                XLog.d(AdapterConfig.TAG, "Native onAdFailed errorCode is " + errorCode);
                // The SDK error code becomes the load failure code unchanged. For example,
                // errorCode 3 fails with code 3 and the message "errorCode is 3".
                callLoadFail(errorCode, "errorCode is " + errorCode);
                GmReportUtils.adFailed(finalPositionId, adid, errorCode, "errorCode is " + errorCode, "huawei", "原生");
            }

            @Override
            public void onAdOpened() {
                // 广告打开请求回调
                XLog.d(AdapterConfig.TAG, "Native onAdOpened");
            }

            @Override
            public void onAdImpression() {
                // 广告曝光回调
                XLog.d(AdapterConfig.TAG, "Native onAdShow");
                // Here nativeAd is the adapter field, because this listener has no parameter of
                // that name.
                if (nativeAd != null) {
                    NativeAdapter.this.nativeAd.callAdShow();
                }
            }

            @Override
            public void onAdLeave() {
                // 广告离开应用回调
                XLog.d(AdapterConfig.TAG, "Native onAdLeave");
            }

            @Override
            public void onAdClosed() {
                // 广告关闭回调
                XLog.d(AdapterConfig.TAG, "Native onAdClose");
                // Closing the ad is reported to the wrapper as callDislikeShow.
                if (nativeAd != null) {
                    NativeAdapter.this.nativeAd.callDislikeShow();
                }
            }

            @Override
            public void onAdClicked() {
                // 广告点击回调
                XLog.d(AdapterConfig.TAG, "Native onAdClick");
                if (nativeAd != null) {
                    NativeAdapter.this.nativeAd.callAdClick();
                }
            }
        });

        // Video ads start muted. The options take effect only because they are set on the builder
        // before build() below.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true) // 设置是否静音播放
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2) // 设置隐私标识位置
                .setVideoConfiguration(videoConfiguration) // 设置视频属性
                .setRequestMultiImages(true) // 设置是否请求多图
                .build();

        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(adConfiguration)
                .build();

        // The request uses a default AdParam, and results come back only through the two listeners
        // set above.
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        // Keeps the base class handling and only adds a log line.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extraInfo);
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
    }
}
