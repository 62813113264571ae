/*
 * Loads and shows an interstitial video through the heytap SDK as a custom full-screen video
 * loader in the mediation framework. load checks the config, the shared init code from
 * AdapterConfigNew and a live Activity. It then builds an InterstitialVideoAd whose listener
 * forwards ready, show, click, close, completion and failure to the framework's call methods.
 * showAd, receiveBidResult and onDestroy all act on the ad held in mInterstitialVideoAd, so they
 * do nothing until load has created it.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {

    /**
     * Created by load and cleared by onDestroy; the other entry points check it for null.
     */
    private InterstitialVideoAd mInterstitialVideoAd;

    /**
     * Set true in onAdReady and read by receiveBidResult to choose the loss reason.
     */
    private boolean isAdLoadSuccess = false;
    /**
     * True only when getBiddingType returns 1; in that case onAdReady reports the ad's own eCPM
     * with the load success.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        return (biddingType == 1);
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each failed check reports through callLoadFail and returns before any SDK ad object
        // exists.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG , "FullVideo 配置为空");
            return;
        }
        // The init code itself becomes the failure code, so a brand or missing-SDK failure from
        // AdapterConfigNew reaches the framework unchanged.
        int initCode = AdapterConfigNew.getsInitCode();
        if(initCode != GmConstant.CODE_SUCCESS){
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG , "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }

        // The SDK ad is built with an Activity, so a non-Activity context or a finishing Activity
        // is rejected here.
        Activity callerActivity = null;
        if(context instanceof Activity){
            callerActivity = (Activity) context;
        }
        if (callerActivity == null || callerActivity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfigNew.TAG , "FullVideo 不是activity");
            return;
        }

        // positionId comes from the slot's extra map and defaults to 0; the int cast unboxes the
        // value, so it must be an Integer. It is used only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            if (adSlot.getMediationAdSlot().getExtraObject() != null
                    && adSlot.getMediationAdSlot().getExtraObject().containsKey("positionId")) {
                positionId = (int) adSlot.getMediationAdSlot().getExtraObject().get("positionId");
            }
        }
        // Final copy so the anonymous listener can capture it.
        final int finalPositionId = positionId;
        String adid = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG , "FullVideo load adid = " + adid );
        mInterstitialVideoAd = new InterstitialVideoAd((Activity) callerActivity, adid, new IInterstitialVideoAdListener() {

            @Override
            public void onAdClick() {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdClick" );
                callFullVideoAdClick();
            }

            @Override
            public void onAdClose() {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdClose" );
                callFullVideoAdClosed();
            }

            @Override
            public void onAdFailed(int i, String s) {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdFailed " + s);
                callLoadFail(i, s);
                GmReportUtils.adFailed(finalPositionId, adid, i, s, "oppo", "新插屏");
            }

            @Override
            public void onAdReady() {
                // If the bidding path runs after onDestroy, the null check reports a price of 0.
                isAdLoadSuccess = true;
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdReady" );
                if (isClientBidding()) {
                    // 客户端竞价(bidding)价格回传函数
                    callLoadSuccess(mInterstitialVideoAd != null ? mInterstitialVideoAd.getECPM( ) : 0);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdShow" );
                callFullVideoAdShow();
            }

            @Override
            public void onVideoPlayComplete( ) {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onVideoCompletion" );
                callFullVideoComplete();
            }

            @Override
            public void onAdFailed(String s) {
                XLog.d(AdapterConfigNew.TAG , "FullVideo onAdFailed " + s);
                callLoadFail(GmConstant.CODE_UNKNOWN, s);
                GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, s, "oppo", "新插屏");
            }
        });

        // 加载广告
        mInterstitialVideoAd.loadAd();

    }

    @Override
    public void onDestroy() {
        // Releases the SDK ad and nulls the field, so later showAd or bid calls do nothing.
        super.onDestroy();
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
            mInterstitialVideoAd = null;
        }
    }

    /**
     * Forwards the mediation auction result to the SDK ad. A win calls notifyRankWin(0) and then
     * setBidECPM with winnerPrice cut to an int, so 12.9 becomes 12.
     */
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfigNew.TAG , "FullVideo receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mInterstitialVideoAd != null) {
            if (isWin) {
                mInterstitialVideoAd.notifyRankWin(0);
                mInterstitialVideoAd.setBidECPM((int)winnerPrice);
            } else {
                // loseReason 1 and 2 pass through unchanged; any other value becomes 3 if the ad
                // never became ready, else 4. For example, loseReason 5 after onAdReady sends 4.
                int reason = 4;
                switch (loseReason) {
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 2;
                        break;
                    default:
                        if(!isAdLoadSuccess) {
                            reason = 3;
                        }
                        break;
                }
                mInterstitialVideoAd.notifyRankLoss(reason, "other", (int)winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is only logged; the SDK shows on the Activity given when the ad
        // was built in load.
        if (mInterstitialVideoAd != null) {
            XLog.d(AdapterConfigNew.TAG , "FullVideo showAd activity = " +  activity);
            mInterstitialVideoAd.showAd();
        }
    }
}
