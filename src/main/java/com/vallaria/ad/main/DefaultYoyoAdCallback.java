/*
 * Gives empty bodies for the show, click, fail, dismiss and reward-verify events of
 * YoYoAd.Callback. A subclass overrides only the events it handles, and any event it does not
 * override is dropped.
 */
package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

/**
 * 抽象广告回调，方便子类不必实现没有处理的回调
 **/
public abstract class DefaultYoyoAdCallback implements YoYoAd.Callback {

    @Override
    public void adShow(SdkInfo sdkInfo, int style, long foreignPrice) {

    }

    @Override
    public void onAdClick(SdkInfo sdkInfo, int style, long foreignPrice, View adView) {

    }

    @Override
    public void adFail(SdkInfo sdkInfo, int style, long foreignPrice, String reason) {

    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int style, long foreignPrice) {

    }

    @Override
    public void onRewardVerify(SdkInfo sdkInfo, int style, long foreignPrice) {

    }

}
