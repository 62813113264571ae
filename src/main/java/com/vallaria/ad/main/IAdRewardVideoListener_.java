/*
 * Same events as IAdRewardVideoListener except request start. Each is also keyed by request code
 * and request id, so answers can be matched to requests, and success hands over the loaded YoYoAd.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * Listener of reward video requests, as one source reports them to the factory (with the request id).
 */
public interface IAdRewardVideoListener_ {
    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd yoYoAd);

    void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestId);

    void adClick(SdkInfo sdkInfo, int requestCode, long requestId);

    void adClose(SdkInfo sdkInfo, int requestCode, long requestId);

    void adSkip(SdkInfo sdkInfo, int requestCode, long requestId);

    void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List<?> list);
}
