/*
 * Adds no behavior of its own to ToutiaoYoYoAd. Each of its four constructors passes its arguments
 * unchanged to the matching parent constructor. They cover a bare ad, a full-screen video ad, a
 * reward video ad, and a feed ad that also takes a click callback.
 */
package com.vallaria.ad.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.vallaria.ad.main.IAdClick;
import com.vallaria.ad.toutiao.ToutiaoYoYoAd;

/**
 *
 * 顶层对接穿山甲广告
 */
public class GmYoYoAd extends ToutiaoYoYoAd {

    public GmYoYoAd(Context context, String from, int showType) {
        super(context, from, showType);
    }

    /**
     * 全屏视频
     */
    public GmYoYoAd(Context context, TTFullScreenVideoAd ttFullScreenVideoAd, String from, int showType) {
        super(context, ttFullScreenVideoAd, from, showType);
    }

    /**
     * 激励广告
     */
    public GmYoYoAd(Context mContext, TTRewardVideoAd ttRewardVideoAd, String from, int showType) {
        super(mContext, ttRewardVideoAd, from, showType);
    }

    /**
     * 信息流广告
     */
    public GmYoYoAd(Context context, TTFeedAd mTtFeedAd, String gmFrom, int showType, IAdClick adClick) {
        // The feed variant is the only one that takes an IAdClick, and it is handed to the parent
        // along with the feed ad.
        super(context, mTtFeedAd, gmFrom, showType, adClick);
    }
}
