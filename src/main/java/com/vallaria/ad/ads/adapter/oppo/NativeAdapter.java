/*
 * Loads one template-rendered native ad from the network SDK for the mediation framework and
 * relays its events back. load() checks the config, context and SDK init code, then builds a
 * NativeTempletAd whose listener wraps the first returned view in a NativeAd held in
 * mOppoNativeAd, attaching its eCPM when client bidding is on. Later click, close and show
 * callbacks and receiveBidResult act on that wrapper, so they do nothing until onAdSuccess has
 * delivered a view. Load and render failures both go to callLoadFail and to GmReportUtils, tagged
 * with the position id from the slot's extras.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.DensityUtil;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * OPPO 原生广告
     */
    private NativeTempletAd mNativeTempletAd = null;
    /**
     * Set only in onAdSuccess from the first returned view; it stays null when the load fails or
     * the list is empty, and each use of it checks for null first.
     */
    private NativeAd mOppoNativeAd = null;

    /**
     * Turned on whenever onAdSuccess fires, even with an empty list; receiveBidResult reads it to
     * pick a loss reason.
     */
    private boolean isAdLoadSuccess = false;

    /**
     * True only when the mediation framework reports bidding type 1; then the loaded ad carries
     * its eCPM as the bidding price.
     */
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // Checks run in the order config, context, SDK init; each failure reports once through
        // callLoadFail and returns before any SDK object is created.
        if (mediationCustomServiceConfig == null || adSlot == null){
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Native 配置为空");
            return;
        }
        if (context == null) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "context is null");
            XLog.d(AdapterConfigNew.TAG, "Native context is null");
            return;
        }
        // Any init code other than CODE_SUCCESS is passed on unchanged as the failure code.
        int initCode = AdapterConfigNew.getsInitCode();
        if (initCode  != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }
        // Defaults to 0 when there is no mediation slot, no extras or no positionId key; the cast
        // unboxes the stored value, so it must be an Integer. It is used only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")){
                positionId = (int) extraObject.get("positionId");
            }
        }

        String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG, "Native load adid = " + adid);

        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfigNew.TAG, "Native load width = " + width + ", height = " + height);

        // Only express rendering is supported; a self-render request fails with CODE_AD_TYPE_ERROR
        // before any SDK call.
        if (!isExpressRender()){
            callLoadFail(GmConstant.CODE_AD_TYPE_ERROR, "不支持自渲染广告");
            XLog.d(AdapterConfigNew.TAG, "Native 不支持自渲染广告");
            return;
        }

        // Only the width is passed, converted from the accepted image width in pixels to dp; the
        // accepted height is logged but not used for sizing.
        NativeAdSize nativeAdSize = new NativeAdSize.Builder()
                .setWidthInDp(DensityUtil.px2dp(context, width))
                .build();
        final int finalPositionId = positionId;
        mNativeTempletAd = new NativeTempletAd(context, adid, nativeAdSize, new INativeTempletAdListener() {
            @Override
            public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                XLog.d(AdapterConfigNew.TAG, "Native onAdClick");
                if (mOppoNativeAd != null) {
                    mOppoNativeAd.callAdClick();
                }
            }

            @Override
            public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                XLog.d(AdapterConfigNew.TAG, "Native onAdClose");
                if (mOppoNativeAd != null) {
                    mOppoNativeAd.callDislikeShow();
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                XLog.d(AdapterConfigNew.TAG, "Native onAdFailed " + nativeAdError);
                // A null error still fails the load, with CODE_UNKNOWN, so the framework gets a
                // result either way.
                if (nativeAdError != null) {
                    callLoadFail(nativeAdError.getCode(), nativeAdError.getMsg());
                    GmReportUtils.adFailed(finalPositionId, adid, nativeAdError.getCode(), nativeAdError.getMsg(), "oppo", "原生");
                } else {
                    callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, "未知", "oppo", "原生");
                }
            }

            @Override
            public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                XLog.d(AdapterConfigNew.TAG, "Native onAdShow");
                if (mOppoNativeAd != null) {
                    mOppoNativeAd.callAdShow();
                }
            }

            @Override
            public void onAdSuccess(List<INativeTempletAdView> list) {
                XLog.d(AdapterConfigNew.TAG, "Native onAdReady");
                // Set before the list check, so an empty result counts as loaded for bid-loss
                // mapping while the load itself fails with CODE_AD_LIST_EMPTY.
                isAdLoadSuccess = true;
                if (list != null && list.size() > 0) {
                    // Only the first view is wrapped; further views are ignored and the framework
                    // receives a one-item list.
                    mOppoNativeAd = new NativeAd(list.get(0));
                    if (isClientBidding()){
                        // A null first entry gives a price of 0 instead of reading its eCPM.
                        mOppoNativeAd.setBiddingPrice(list.get(0) != null ? list.get(0).getECPM() : 0);
                    }

                    List nativeAdList = new ArrayList<>();
                    nativeAdList.add(mOppoNativeAd);
                    callLoadSuccess(nativeAdList);
                } else {
                    callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                }
            }

            @Override
            public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
                XLog.d(AdapterConfigNew.TAG, "Native onRenderFailed " + nativeAdError);
                // Render failures also fail the load, so a template that cannot render counts as a
                // failed load; a null error falls back to CODE_RENDER_FAIL.
                if (nativeAdError != null) {
                    callLoadFail(nativeAdError.getCode(), nativeAdError.getMsg());
                    GmReportUtils.adFailed(finalPositionId, adid, nativeAdError.getCode(), nativeAdError.getMsg(), "oppo", "原生");
                } else {
                    callLoadFail(GmConstant.CODE_RENDER_FAIL, "渲染失败");
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_RENDER_FAIL, "渲染失败", "oppo", "原生");
                }
            }

            @Override
            public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {

            }
        });
        // The result arrives later through the listener above; load() returns without reporting.
        mNativeTempletAd.loadAd();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class is informed first; the SDK is notified only if a wrapper exists.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfigNew.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mOppoNativeAd != null){
            if (win){
                // The winning price is truncated to int, so 12.9 becomes 12.
                mOppoNativeAd.notifyRankWin((int) winnerPrice);
            } else{
                //竞价失败原因转换为 oppo 的原因码
                int loseReason2 = 4;
                // Mediation reasons 1 and 2 keep their codes; anything else becomes 4, or 3 if no
                // ad has loaded. For example, reason 7 after a successful load sends 4.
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
                // The loss carries the fixed label "other" and the winner price truncated the same
                // way as a win.
                mOppoNativeAd.notifyRankLoss(loseReason2, "other",(int) winnerPrice);
            }
        }
    }
}
