/*
 * Loads and shows a Huawei interstitial ad as a full-screen video inside the mediation SDK. load
 * checks the config and the Huawei init status and reads an optional positionId from the slot
 * extras for failure reporting. It then creates an InterstitialAd bound to the network slot id and
 * maps each Huawei listener event to the matching full-video callback. showAd has an effect only
 * after load has created the ad, and onDestroy drops the reference.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {
    /**
     * Replaced on every load and kept so showAd can display it; null before the first load and
     * after onDestroy.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reports client bidding only when the base class's bidding type equals 1.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // A missing config or slot fails the load at once with CODE_CONFIG_EMPTY.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "FullVideo 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        // A non-success code from AdapterConfig, such as the brand or missing-SDK code, becomes
        // the failure code passed to mediation.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "华为 sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Stays 0 when the slot has no mediation extras or no positionId key; it is used only in
        // the failure report below.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extra = adSlot.getMediationAdSlot().getExtraObject();
            if (extra != null && extra.containsKey("positionId")) {
                Object value = extra.get("positionId");
                // The stored value must be an Integer for this cast to unbox it.
                positionId = (int) value;
            }
        }
        final int finalPositionId = positionId;
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();

        XLog.d(AdapterConfig.TAG, "FullVideo load adid = " + adPlaceId);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(adPlaceId);
        // A one-element array lets the anonymous listener change a flag captured from this final
        // local; onAdImpression and onAdOpened share it.
        final boolean isAdShow[] = {false};
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdClick");
                //视频广告点击回调
                callFullVideoAdClick();
            }

            @Override
            public void onAdClosed() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdClose");
                // 视频广告页面关闭回调
                callFullVideoAdClosed();
            }

            @Override
            public void onAdFailed(int errorCode) {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed errorCode is " + errorCode);
                callLoadFail(errorCode, "errorCode is " + errorCode);
                // Besides the mediation failure, the error goes to the app's own reporting, tagged
                // with the huawei network and an interstitial label.
                GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, "errorCode is " + errorCode, "huawei", "插屏");

            }

            @Override
            public void onAdImpression() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdShow");
                //视频广告开始的回调
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callFullVideoAdShow();
                }
            }

            @Override
            public void onAdLeave() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdLeave");
            }

            @Override
            public void onAdLoaded() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdReady");
                callLoadSuccess();
            }

            @Override
            public void onAdOpened() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdOpened");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callFullVideoAdShow();
                }
            }
        });
        // A default request with no extra parameters; the outcome arrives only through the
        // listener set above.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if load never created an ad or onDestroy has already run.
        if (interstitialAd != null) {
            XLog.d(AdapterConfig.TAG, "FullVideo showAd activity = " + activity);
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is cleared, so a later showAd call does nothing.
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid result is passed to the base class first and then only logged.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "FullVideo receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
    }

}
