/*
 * Native and express callbacks keyed by ad type and request id: success with a YoYoAd list,
 * failure, show, click with its view, and request start with a count.
 */
package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * Listener of native and express ad requests.
 */
public interface IAdView {
    void adSuccess(SdkInfo sdkInfo, int adType, long requestId, List<YoYoAd> list);

    void adFail(SdkInfo sdkInfo, int adType, long requestId, String error);

    void adShow(SdkInfo sdkInfo, int adType, long requestId);

    void onAdClick(SdkInfo sdkInfo, int adType, long requestId, View view);

    void startRequestAd(int adType, SdkInfo sdkInfo, int number);
}
