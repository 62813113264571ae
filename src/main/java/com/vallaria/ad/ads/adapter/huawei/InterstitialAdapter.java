/*
 * Loads and shows a Huawei interstitial ad through the mediation SDK's interstitial loader. load
 * rejects a missing config or a Huawei SDK that is not ready and takes an optional positionId from
 * the slot extras for failure reporting. It then builds an InterstitialAd for the network slot id
 * and starts the request. The listener turns Huawei events into the loader's load, show, click and
 * close callbacks. showAd depends on a prior load, and onDestroy releases the ad reference.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.Map;

public class InterstitialAdapter extends MediationCustomInterstitialLoader {
    /**
     * Created anew by each load and read by showAd; null until load runs and again after
     * onDestroy.
     */
    private InterstitialAd interstitialAd;

    /**
     * True only when the base class reports bidding type 1.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // Without a config or slot there is no network slot id to request, so the load fails with
        // CODE_CONFIG_EMPTY.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Interstitial 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        // Any AdapterConfig status other than CODE_SUCCESS is forwarded as the failure code, so
        // mediation sees why Huawei is unavailable, for example a non-Huawei device.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "华为 sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Defaults to 0 when the slot carries no mediation extras or lacks the positionId key;
        // only the failure report uses it.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extra = adSlot.getMediationAdSlot().getExtraObject();
            if (extra != null && extra.containsKey("positionId")) {
                Object value = extra.get("positionId");
                // The extra must hold an Integer, since this cast unboxes it directly.
                positionId = (int) value;
            }
        }
        final int finalPositionId = positionId;
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Interstitial load adid = " + adPlaceId);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(adPlaceId);
        // An array is used because a captured local must be final; its single flag is shared by
        // the impression and open callbacks.
        final boolean[] isAdShow = {false};
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdClick");
                //用户点击插屏广告回调，上报广告点击数
                callInterstitialAdClick();
            }

            @Override
            public void onAdClosed() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdClose");
                //插屏关闭回调
                callInterstitialClosed();
            }

            @Override
            public void onAdFailed(int errorCode) {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdFailed errorCode is " + errorCode);
                //插屏广告加载失败回调
                callLoadFail(errorCode, "errorCode is " + errorCode);
                // The same failure is also sent to the app's own reporting, tagged with the huawei
                // network and an interstitial label.
                GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, "errorCode is " + errorCode, "huawei", "插屏");

            }

            @Override
            public void onAdImpression() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdShow");
                // Impression and open can both arrive for one display; the flag ensures
                // callInterstitialShow runs only for the first.
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    //保证展示只上报一次
                    InterstitialAdapter.this.callInterstitialShow();
                }
            }

            @Override
            public void onAdLeave() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdLeave");
            }

            @Override
            public void onAdLoaded() {
                //插屏广告就绪回调
                XLog.d(AdapterConfig.TAG, "Interstitial onAdReady");
                // Signals mediation that the ad is ready, after which it may call showAd.
                callLoadSuccess();
            }

            @Override
            public void onAdOpened() {
                //插屏广告打开回调
                XLog.d(AdapterConfig.TAG, "Interstitial onAdOpened");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    //保证展示只上报一次
                    InterstitialAdapter.this.callInterstitialShow();
                }
            }

        });
        // A default request; results come back only through the listener set above.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    @Override
    public void showAd(Activity activity) {
        // Without a prior load, or after onDestroy, nothing is shown.
        if (interstitialAd != null) {
            XLog.d(AdapterConfig.TAG, "Interstitial showAd activity = " + activity);
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is released after the base cleanup, so later showAd calls do nothing.
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class receives the bid outcome; this adapter only logs it.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Interstitial receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
    }
}
