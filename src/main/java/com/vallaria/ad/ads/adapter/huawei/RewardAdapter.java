/*
 * Loads and shows an HMS reward ad for the mediation reward video loader. load runs the same
 * config, slot and init-code checks as the native adapter, reads positionId for failure reports
 * and creates a RewardAd stored in a field. Before loading, it attaches a listener that maps SDK
 * events to the loader's reward callbacks. showAd later shows that stored ad if it has finished
 * loading, and onDestroy destroys it and clears the field.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.util.Map;

public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Replaced by each load call and cleared in onDestroy. showAd does nothing while it is null.
     */
    private RewardAd rewardVideoAd;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Same early exits as the native adapter. These failures are not sent to GmReportUtils.
        if (serviceConfig == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward 配置为空");
            return;
        }
        if (adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward 配置为空");
            return;
        }

        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "huawei sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }

        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                // Must be an Integer, otherwise the cast throws. The value is used only in failure
                // reports.
                positionId = (Integer) map.get("positionId");
            }
        }

        final String adid = serviceConfig.getADNNetworkSlotId();
        final int finalPositionId = positionId;
        XLog.d(AdapterConfig.TAG, "Reward load adid = " + adid);

        // A one-element array, so the anonymous listener can change it. It makes sure
        // callRewardVideoAdShow fires at most once per load, from whichever of opened or started
        // comes first.
        final boolean[] isAdShow = {false};

        rewardVideoAd = new RewardAd(context, adid);
        RewardAdListener adListener = new RewardAdListener() {
            // 激励广告加载回调
            @Override
            public void onRewardAdLoaded() {
                XLog.d(AdapterConfig.TAG, "Reward onAdReady");
                // Only success is signalled here. The ad object stays in the field for showAd.
                callLoadSuccess();
            }

            // 激励广告加载失败回调
            @Override
            public void onRewardAdFailedToLoad(int i) {
                XLog.d(AdapterConfig.TAG, "Reward onRewardAdFailedToLoad errorCode is " + i);
                callLoadFail(i, "errorCode is " + i);
                // The SDK code passes through unchanged, as in the native adapter, and is also
                // reported with the label "激励视频".
                GmReportUtils.adFailed(finalPositionId, adid, i, "errorCode is " + i, "huawei", "激励视频");
            }

            // 用户获得奖励回调
            @Override
            public void onRewarded(Reward reward) {
                XLog.d(AdapterConfig.TAG, "Reward onRewardVerify");

                // Every reward is reported as verified, with amount 0, an empty name and null
                // custom data. The SDK's Reward argument is not read.
                MediationRewardItem rewardItem = new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public Map<String,Object> getCustomData() {
                        return null;
                    }
                };
                callRewardVideoRewardVerify(rewardItem);
            }

            // 激励广告打开回调
            @Override
            public void onRewardAdOpened() {
                XLog.d(AdapterConfig.TAG, "Reward onRewardAdOpened");
                // Same guard as in onRewardAdStarted, so if the ad opens and then starts, the show
                // callback still fires only once.
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callRewardVideoAdShow();
                }
            }

            // 激励广告开始播放回调
            public void onRewardAdStarted() {
                XLog.d(AdapterConfig.TAG, "Reward onRewardAdStarted");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callRewardVideoAdShow();
                }
            }

            // 激励广告播放完成回调
            public void onRewardAdCompleted() {
                XLog.d(AdapterConfig.TAG, "Reward onVideoCached");
                // Playback completion is forwarded separately from the reward, so the two
                // callbacks can fire independently.
                callRewardVideoComplete();
            }

            // 激励广告关闭回调
            @Override
            public void onRewardAdClosed() {
                XLog.d(AdapterConfig.TAG, "Reward onAdClose");

                callRewardVideoAdClosed();
            }

            // 激励广告离开应用回调
            @Override
            public void onRewardAdLeftApp() {
                XLog.d(AdapterConfig.TAG, "Reward onRewardAdLeftApp");
            }
        };
        // The listener is attached before loadAd, so it is in place when the loaded or failed
        // callbacks fire.
        rewardVideoAd.setRewardAdListener(adListener);
        // 加载激励广告
        rewardVideoAd.loadAd(adid, new AdParam.Builder().build());

    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then destroys the SDK ad and clears the field so a later
        // showAd does nothing.
        super.onDestroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extraInfo);
        XLog.d(AdapterConfig.TAG, "Reward receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
    }

    @Override
    public void showAd(Activity activity) {
        // When the ad is missing or not yet loaded, nothing is shown and no callback is made. The
        // only trace is a log line in the not-loaded case.
        if (rewardVideoAd != null) {
            if (rewardVideoAd.isLoaded()) {
                XLog.d(AdapterConfig.TAG, "Reward showAd activity = " + activity);
                rewardVideoAd.show(activity);
            } else {
                XLog.d(AdapterConfig.TAG, "Reward showAd not isLoaded ");
            }
        }
    }

}
