/*
 * Receives banner ad lifecycle events, from request start through success, show, click, dismiss,
 * fail and dislike. Each event carries the SdkInfo of the serving source and an interactionWidth.
 * The listener must also supply an Activity through getActivity.
 */
package com.vallaria.ad.main;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;

public interface IAdBannerListener {

    void startRequestAd(int adType, SdkInfo sdkInfo, int interactionWidth);

    void adClick(SdkInfo sdkInfo, int interactionWidth);

    void adDismissed(SdkInfo sdkInfo, int interactionWidth);

    void adFail(SdkInfo sdkInfo, int interactionWidth, String reason);

    void adShow(SdkInfo sdkInfo, int interactionWidth);

    void adSuccess(SdkInfo sdkInfo, int interactionWidth);

    Activity getActivity();

    void adDislikeSelected(SdkInfo sdkInfo, int interactionWidth, String msg);
}
