/*
 * Passes a banner failure up to the factory's banner listener through outer.factory and drops
 * every other event. Before forwarding, it stamps the SdkInfo with outer's notice type and dialog
 * action. Unlike AdFactoryRetryListener, it keeps no error text and does not check mRespHashMap
 * first.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;

/**
 * Relays only failures. Every other event is ignored and getActivity returns null.
 */
class AdFactoryEmptyListener implements IAdBannerListener_ {
    /**
     * The source listener whose factory, notice type and dialog action every forwarded failure
     * uses.
     */
    final AdFactorySourceListener outer;

    AdFactoryEmptyListener(AdFactorySourceListener outer) {
        this.outer = outer;
    }

    /**
     * Shows, clicks, successes, dismissals and dislikes are all ignored, so none of them reach the
     * factory listener.
     */
    public void adShow(SdkInfo sdkInfo, int requestCode, long requestId2) {

    }

    public void adClick(SdkInfo sdkInfo, int requestCode, long requestId2) {

    }

    /**
     * The failure gets the notice type and dialog action of outer. The callback for requestId2 is
     * removed only when a banner listener is set.
     */
    public void adFail(SdkInfo sdkInfo, int requestCode, long requestId2, String err) {
        // A null sdkInfo skips the stamping but is still passed on as null.
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }

        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adFail(sdkInfo, requestCode, err);

            outer.factory.removeCallback(requestId2);
        }
    }

    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId2) {

    }

    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId2) {

    }

    public Activity getActivity() {
        return null;
    }

    /**
     * Takes no request id, so there is no callback to remove here.
     */
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String s) {

    }
}
