/*
 * Declares banner callbacks for success, failure with a message, show, click, dismissal and
 * dislike choice. Each is keyed by request code, and all but the dislike choice also carry the
 * request id. getActivity lets the reporter obtain the host activity.
 */
package com.vallaria.ad.main;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;

/**
 * Listener of banner requests, as one source reports them to the factory (with the request id).
 */
public interface IAdBannerListener_ {
    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId);

    void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String errorMsg);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestId);

    void adClick(SdkInfo sdkInfo, int requestCode, long requestId);

    void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId);

    void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg);

    Activity getActivity();
}
