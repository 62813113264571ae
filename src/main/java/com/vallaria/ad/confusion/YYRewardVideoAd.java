/*
 * Wraps a reward video ad from one of three SDKs and shows it through that SDK's own show call.
 * Each constructor sets exactly one wrapped ad, so show finds one non-null field.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class YYRewardVideoAd {
    private Context mContext;
    private TTRewardVideoAd mttRewardVideoAd;
    private RewardVideoAD mTencentRewardVideoAd;
    private RewardVideoAd mRewardVideoAd;

    /**
     * Only this constructor stores a context, and show needs it to be an Activity.
     */
    public YYRewardVideoAd(Context context, TTRewardVideoAd ttRewardVideoAd) {
        this.mttRewardVideoAd=ttRewardVideoAd;
        this.mContext=context;
    }

    public YYRewardVideoAd(RewardVideoAD rewardVideoAD) {
        this.mTencentRewardVideoAd=rewardVideoAD;
    }

    /**
     * Checks the ByteDance ad first, then Baidu, then Tencent; if none is set, nothing happens.
     */
    public void show() {
        if (mttRewardVideoAd!=null){
            // Casts the stored context to Activity, so the context passed in must be one or this
            // throws ClassCastException.
            mttRewardVideoAd.showRewardVideoAd((Activity) mContext);
        }else if (mRewardVideoAd!=null){
            mRewardVideoAd.show();
        }else if (mTencentRewardVideoAd!=null){
            mTencentRewardVideoAd.showAD();
        }
    }

    public YYRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.mRewardVideoAd=rewardVideoAd;
    }
}
