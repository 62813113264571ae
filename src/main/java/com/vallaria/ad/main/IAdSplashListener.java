/*
 * Splash callbacks keyed by ad type and SdkInfo: request start with an express width, ready, show,
 * and a tick with the ad view and remaining milliseconds. They also cover click, failure with a
 * reason, and dismissal noting whether a click happened.
 */
package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

/**
 * Listener of splash requests. adReadyShow answers whether the loaded splash may be shown now.
 */
public interface IAdSplashListener {
    void adClick(int adType, SdkInfo sdkInfo);

    void adDismissed(int adType, boolean clicked, SdkInfo sdkInfo);

    void adFail(int adType, SdkInfo sdkInfo, String reason);

    void adReady(int adType, SdkInfo sdkInfo);

    boolean adReadyShow(int adType, SdkInfo sdkInfo);

    void adShow(int adType, SdkInfo sdkInfo);

    void adTick(int adType, SdkInfo sdkInfo, View adView, Long millisUntilFinished);

    void startRequestAd(int adType, SdkInfo sdkInfo, int expressWidth);
}
