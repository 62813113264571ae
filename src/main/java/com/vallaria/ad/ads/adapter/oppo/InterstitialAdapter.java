/*
 * Loads and shows a heytap interstitial as a custom interstitial loader in the mediation
 * framework. load follows the same guard sequence as the full-screen video adapter. It builds an
 * InterstitialAd, attaches a listener that forwards ready, show, click, close and failure events,
 * and starts loading. mInterstitialAd is the shared instance used by showAd, receiveBidResult and
 * onDestroy. Before showing, showAd uses reflection to replace the ad's private mActivity with the
 * Activity passed to showAd, so the ad appears there instead of on the Activity used at load time.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.utils.XLog;

import java.lang.reflect.Field;
import java.util.Map;

public class InterstitialAdapter extends MediationCustomInterstitialLoader {

    private InterstitialAd mInterstitialAd;

    /**
     * Set true in onAdReady; receiveBidResult uses it to pick the loss reason.
     */
    private boolean isAdLoadSuccess = false;

    /**
     * Walks up the superclass chain from cls until it reaches clazz. For a subclass Sub of
     * InterstitialAd it checks Sub, then returns InterstitialAd. If clazz is not an ancestor, the
     * walk reaches null and throws, and updateActivity's catch absorbs it.
     */
    private Class<?> getMathClass(Class<?> cls, Class clazz) {
        if (cls == clazz) {
            return cls;
        }
        Class<?> superclass =  cls.getSuperclass();
        XLog.e(AdapterConfigNew.TAG , "getClassJ  cls = " + cls + ", superclass = " + superclass);
        if(superclass != clazz) {
            return getMathClass(superclass, clazz);
        }
        return superclass;
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, which is why the class is
     * first resolved to InterstitialAd itself. Any reflection error is logged and swallowed, and
     * showAd then proceeds with the Activity set at construction.
     */
    private void updateActivity(Activity act, InterstitialAd ad) {
        try {
            Class<?> clazz = getMathClass(ad.getClass(), InterstitialAd.class);
            XLog.e(AdapterConfigNew.TAG , "updateActivity clazz : " + clazz);
            Field field = clazz.getDeclaredField("mActivity");
            // The field is private to the SDK class, so access must be opened before it can be
            // written.
            field.setAccessible(true);
            field.set(ad, act);
            XLog.e(AdapterConfigNew.TAG , "updateActivity  field get = " + field.get(ad));
        } catch (Throwable e) {
            XLog.e(AdapterConfigNew.TAG , "updateActivity  Throwable " + e);
        }
    }

    /**
     * True only when getBiddingType returns 1; onAdReady then reports the ad's eCPM along with the
     * success.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        return (biddingType == 1);
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each failed guard reports through callLoadFail and returns before an ad is created.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG , "Interstitial 配置为空");
            return;
        }

        // The shared init code doubles as the failure code, so a failed or skipped init reaches
        // the framework unchanged.
        int initCode = AdapterConfigNew.getsInitCode();
        if(initCode != GmConstant.CODE_SUCCESS){
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG , "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        Activity callerActivity = null;
        if(context instanceof Activity){
            callerActivity = (Activity) context;
        }
        // The SDK ad is built with an Activity, so a non-Activity or finishing context stops the
        // load.
        if (callerActivity == null || callerActivity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfigNew.TAG , "Interstitial 不是activity");
            return;
        }

        // positionId defaults to 0 and is used only in failure reports; the int cast unboxes the
        // extra, so it must be an Integer.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            if (adSlot.getMediationAdSlot().getExtraObject() != null
                    && adSlot.getMediationAdSlot().getExtraObject().containsKey("positionId")) {
                positionId = (int) adSlot.getMediationAdSlot().getExtraObject().get("positionId");
            }
        }
        final int finalPositionId = positionId;

        // Below, the ad is built from context cast to Activity, which is the same object as
        // callerActivity after the checks above; the listener is attached before loadAd so no
        // early callback is missed.
        String adid = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG , "Interstitial load adid = " + adid);
        //创建插屏广告实例对象
        mInterstitialAd = new InterstitialAd((Activity) context, adid);

        //创建插屏广告监听器
        IInterstitialAdListener iAdListener = new IInterstitialAdListener() {
            //广告加载成功，加载成功不等于播放成功
            @Override
            public void onAdReady() {
                // Marks the ad as ready for bidding and reports success, with the eCPM only in
                // client bidding, or 0 once the ad has been destroyed.
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdReady");
                isAdLoadSuccess = true;
                if (isClientBidding()) {
                    // 客户端竞价(bidding)价格回传函数
                    callLoadSuccess(mInterstitialAd != null ? mInterstitialAd.getECPM() : 0);
                } else {
                    callLoadSuccess();
                }
            }

            //广告失败
            @Override
            public void onAdFailed(String msg) {
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdFailed " + msg);
                // The message-only failure has no SDK code, so CODE_UNKNOWN is used for both the
                // framework and the report.
                callLoadFail(GmConstant.CODE_UNKNOWN, msg);
                GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, msg, "oppo", "插屏");
            }

            //广告被关闭
            @Override
            public void onAdClose() {
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdClose");
                callInterstitialClosed();
            }

            //广告被点击
            @Override
            public void onAdClick() {
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdClick");
                callInterstitialAdClick();
            }

            @Override
            public void onAdShow() {
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdShow");
                callInterstitialShow();
            }

            @Override
            public void onAdFailed(int i, String s) {
                XLog.d(AdapterConfigNew.TAG , "Interstitial onAdFailed " + s);
                // Failure with an SDK code: that code goes to the framework and to GmReportUtils.
                callLoadFail(i, s);
                GmReportUtils.adFailed(finalPositionId, adid, i, s, "oppo", "插屏");
            }
        };

        //设置插屏广告监听
        mInterstitialAd.setAdListener(iAdListener);

        //加载插屏广告
        mInterstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Destroys the SDK ad and nulls the field; later show or bid calls then do nothing.
        super.onDestroy();
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
            mInterstitialAd = null;
        }
    }

    /**
     * A win calls notifyRankWin(0) and then sets the winning price truncated to an int, so 8.5
     * becomes 8.
     */
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfigNew.TAG , "Interstitial receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mInterstitialAd != null) {
            if (isWin) {
                mInterstitialAd.notifyRankWin(0);
                mInterstitialAd.setBidECPM((int)winnerPrice);
            } else {
                // loseReason 1 or 2 is sent as is; any other value becomes 3 if onAdReady never
                // fired, else 4. For example, loseReason 0 before ready sends 3.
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
                mInterstitialAd.notifyRankLoss(reason, "other", (int)winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (mInterstitialAd != null) {
            XLog.d(AdapterConfigNew.TAG , "Interstitial showAd activity = " +  activity);
            // The Activity is swapped in before showAd so the SDK displays on the caller's current
            // Activity.
            updateActivity(activity, mInterstitialAd);
            mInterstitialAd.showAd();
        }
    }
}
