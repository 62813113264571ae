/*
 * Carries the reward video flow by ad type: request start with a try count, success with the
 * loaded YoYoAd, and failure with a message. Show, click, skip and close follow, along with reward
 * verification with a data list.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * Listener of reward video requests, as the factory reports them to the app.
 */
public interface IAdRewardVideoListener {
    void adSuccess(SdkInfo sdkInfo, int adType, YoYoAd yoYoAd);

    void adFail(SdkInfo sdkInfo, int adType, String msg);

    void adShow(SdkInfo sdkInfo, int adType);

    void adClick(SdkInfo sdkInfo, int adType);

    void adClose(SdkInfo sdkInfo, int adType);

    void adSkip(SdkInfo sdkInfo, int adType);

    void adRewardVerify(SdkInfo sdkInfo, int adType, List<?> data);

    void startRequestAd(int adType, SdkInfo sdkInfo, int requestTimes);
}
