/*
 * Loads and shows a rewarded video from the network SDK for the mediation framework. load() checks
 * the config and SDK init code, then creates a RewardVideoAd whose listener maps each SDK event to
 * the matching mediation callback: load success or failure, show, click, completion, error, close
 * and reward. With client bidding on, success carries the ad's eCPM, and receiveBidResult later
 * reports the win or a mapped loss reason back to the SDK. showAd plays the loaded video;
 * onDestroy releases it and clears the field, after which showAd and bid results do nothing.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.Map;

public class RewardAdapter extends MediationCustomRewardVideoLoader {
    /**
     * oppo激励广告
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * Set in onAdSuccess; when still false and the mediation loss reason is neither 1 nor 2, the
     * reason sent becomes 3.
     */
    private boolean isAdLoadSuccess = false;

    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // A missing config or slot fails with CODE_CONFIG_EMPTY before the init check runs.
        if (mediationCustomServiceConfig == null || adSlot == null){
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Reward 配置为空");
            return;
        }
        // A non-success init code is forwarded unchanged as the load failure code.
        int initCode = AdapterConfigNew.getsInitCode();
        if (initCode  != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }
        // Defaults to 0 and is read from the slot's extras only to tag failure reports; the stored
        // value must be an Integer for the cast.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")){
                positionId = (int) extraObject.get("positionId");
            }
        }
        String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG, "Reward load adid = " + adid);
        final int finalPositionId = positionId;
        // The listener is bound before loadAd, so every SDK callback for this load goes through it
        // to the mediation callbacks.
        mRewardVideoAd = new RewardVideoAd(context, adid, new IRewardVideoAdListener() {
            @Override
            public void onAdClick(long l) {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdClick");
                callRewardVideoAdClick();
            }

            @Override
            public void onAdFailed(int i, String s) {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdFailed " + s);
                // The SDK's own code and message are passed through unchanged.
                callLoadFail(i, s);
                GmReportUtils.adFailed(finalPositionId, adid, i, s, "oppo", "激励视频");
            }

            @Override
            public void onAdSuccess() {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdReady");
                // Set before reporting, so a later bid loss can tell a loaded ad from an unloaded
                // one.
                isAdLoadSuccess = true;
                if (isClientBidding()){
                    // With client bidding the ad's eCPM is attached as the price; if the field has
                    // been cleared the price is 0.
                    callLoadSuccess(mRewardVideoAd != null ? mRewardVideoAd.getECPM() : 0);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onLandingPageClose() {
                XLog.d(AdapterConfigNew.TAG, "Reward onLandingPageClose");
            }

            @Override
            public void onLandingPageOpen() {
                XLog.d(AdapterConfigNew.TAG, "Reward onLandingPageOpen");
            }

            @Override
            public void onReward(Object... args) {
                XLog.d(AdapterConfigNew.TAG, "Reward onRewardVerify");
                // The reward is fixed: amount 1, empty name, no custom data, always verified; the
                // SDK's args are not read.
                MediationRewardItem rewardItem = new MediationRewardItem() {
                    @Override
                    public float getAmount() {
                        return 1;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                };
                callRewardVideoRewardVerify(rewardItem);
            }

            @Override
            public void onVideoPlayClose(long l) {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdClose");
                callRewardVideoAdClosed();
            }

            @Override
            public void onVideoPlayComplete() {
                XLog.d(AdapterConfigNew.TAG, "Reward onVideoCached");
                callRewardVideoComplete();
            }

            @Override
            public void onVideoPlayError(String s) {
                XLog.d(AdapterConfigNew.TAG, "Reward onVideoError " + s);
                callRewardVideoError();
            }

            @Override
            public void onVideoPlayStart() {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdShow");
                callRewardVideoAdShow();
            }

            // This overload carries no code, so the message is paired with CODE_UNKNOWN for both
            // the failure callback and the report.
            @Override
            public void onAdFailed(String s) {
                XLog.d(AdapterConfigNew.TAG, "Reward onAdFailed " + s);
                callLoadFail(GmConstant.CODE_UNKNOWN, s);
                GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, s, "oppo", "激励视频");
            }
        });
        // The request uses default parameters from an empty builder.
        RewardVideoAdParams.Builder builder = new RewardVideoAdParams.Builder();
        RewardVideoAdParams params = builder.build();
        mRewardVideoAd.loadAd(params);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class gets the result first; the SDK is told only while the ad object exists,
        // which onDestroy ends.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfigNew.TAG, "Interstitial receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mRewardVideoAd != null){
            if (win){
                // The win is reported with 0, and the winning price is set separately through
                // setBidECPM, truncated to int, so 35.6 becomes 35.
                mRewardVideoAd.notifyRankWin(0);
                mRewardVideoAd.setBidECPM((int) winnerPrice);
            } else {
                //竞价失败原因转换为 oppo 的原因码
                int loseReason2 = 4;
                // Reasons 1 and 2 pass through; others become 4, or 3 when no load succeeded. For
                // example, reason 5 before onAdSuccess sends 3.
                switch (loseReason){
                    case 1:
                        loseReason2 = 1;
                        break;
                    case 2:
                        loseReason2 = 2;
                        break;
                    default:
                        if (!isAdLoadSuccess){
                            loseReason2 = 3;
                        }
                        break;
                }
                // The loss sends the fixed label "other" and the truncated winner price.
                mRewardVideoAd.notifyRankLoss(loseReason2, "other",(int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The activity is only logged; the SDK shows the ad itself, and a call before load or
        // after onDestroy does nothing.
        if (mRewardVideoAd != null){
            XLog.d(AdapterConfigNew.TAG, "Reward showAd activity = " + activity);
            mRewardVideoAd.showAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroyAd so later showAd or receiveBidResult calls skip the
        // released ad.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
    }
}
