/*
 * Wraps a splash ad from the ByteDance or Tencent SDK, or a plain image view, together with the
 * container it should appear in. Each constructor stores one ad source and then calls init to
 * record the context and parent. show puts that source into the parent.
 */
package com.vallaria.ad.confusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;

public class YYSplashAd{
    private TTSplashAd mTTSplashAd;
    private Context mContext;
    private ViewGroup mAdsParent;
    private SplashAD mSplashAD;
    private ImageView mSplashADView;
    public YYSplashAd(Context weakContext, ViewGroup adsParent, TTSplashAd ttSplashAd) {
        this.mTTSplashAd=ttSplashAd;
        init(weakContext,adsParent);
    }
    public YYSplashAd(Context weakContext, ViewGroup adsParent, SplashAD splashAD) {
        this.mSplashAD=splashAD;
        init(weakContext,adsParent);
    }
    public YYSplashAd(Context weakContext, ViewGroup adsParent, ImageView splashADView) {
        this.mSplashADView=splashADView;
        init(weakContext,adsParent);
    }

    /**
     * Public and callable again after construction, which swaps the parent used by later show
     * calls.
     */
    public void init(Context mContext, ViewGroup mAdsParent) {
        this.mAdsParent = mAdsParent;
        this.mContext = mContext;
    }

    /**
     * The three checks are independent, not else-if, but since each constructor sets one source,
     * one branch runs per call. A null parent makes any branch throw.
     */
    public void show() {
        if (mSplashAD!=null){
            // The Tencent SDK adds its own view to the parent, so the parent is not cleared here
            // the way it is for the other two sources.
            mSplashAD.showAd(mAdsParent);
        }
        if (mTTSplashAd!=null){
            View view = mTTSplashAd.getSplashView();
            mAdsParent.removeAllViews();
            mAdsParent.addView(view);
        }
        if (mSplashADView!=null){
            mAdsParent.removeAllViews();
            mAdsParent.addView(mSplashADView);
        }
    }

}
