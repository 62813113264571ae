/*
 * Covers an interstitial's life by ad type: request start with a count, ready with the loaded
 * YoYoAd, then failure, show, click and dismissal.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

/**
 * Listener of interstitial requests.
 */
public interface IAdInteractionListener {
    void adReady(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd);

    void adFail(SdkInfo sdkInfo, int adType, String msg);

    void adShow(SdkInfo sdkInfo, int adType);

    void adClick(SdkInfo sdkInfo, int adType);

    void adDismissed(SdkInfo sdkInfo, int adType);

    void startRequestAd(int adType, SdkInfo sdkInfo, int number);
}
