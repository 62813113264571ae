/*
 * Relays banner callbacks from an ad source up to the factory's mAdBannerListener, dropping the
 * requestId that the outer listener's methods do not take. Before forwarding, most callbacks stamp
 * the SdkInfo with the notice type and dialog action held by outer.outer, so the receiver sees the
 * settings of the request that started it. All shared state is reached through
 * outer.outer.factory: the listener, the request map mRespHashMap, the per-code error log and
 * removeCallback. Each forward is skipped quietly when no banner listener is set.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XLog;

/**
 * Forwards banner events to the factory's banner listener. Each non-null SdkInfo first gets the
 * notice type and dialog action of outer.outer.
 */
class AdFactoryRetryListener implements IAdBannerListener_ {
    private static final String TAG = "AdFactory";

    /**
     * Sole link to request state; every method reads through outer.outer, so that chain must be
     * non-null by the time any callback arrives.
     */
    final AdFactoryBannerListener outer;

    AdFactoryRetryListener(AdFactoryBannerListener outer) {
        this.outer = outer;
    }

    public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adClick requestCode = " + requestCode);

        if (sdkInfo != null) {
            // The click is counted on the SdkInfo before forwarding, so a listener reading its
            // click count already sees this click.
            sdkInfo.adClick();
            sdkInfo.setNoticeType(this.outer.outer.noticeType);
            sdkInfo.setDialogAction(this.outer.outer.dialogAction);
        }

        if (this.outer.outer.factory.mAdBannerListener != null) {
            this.outer.outer.factory.mAdBannerListener.adClick(sdkInfo, requestCode);
        }
    }

    /**
     * Unlike the other callbacks, the SdkInfo is passed on without its notice type or dialog
     * action being set.
     */
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String s) {
        if (outer.outer.factory.mAdBannerListener != null) {
            outer.outer.factory.mAdBannerListener
                    .adDislikeSelected(sdkInfo, requestCode, s);
        }
    }

    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adDismissed requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.outer.noticeType);
            sdkInfo.setDialogAction(this.outer.outer.dialogAction);
        }

        if (this.outer.outer.factory.mAdBannerListener != null) {
            this.outer.outer.factory.mAdBannerListener.adDismissed(sdkInfo, requestCode);
        }
    }

    public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) {
        XLog.d(TAG, "getBanner adFail requestCode = " + requestCode + ", err = " + err);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.outer.noticeType);
            sdkInfo.setDialogAction(this.outer.outer.dialogAction);
        }

        // A failure only counts while its requestId is still in mRespHashMap; a late or repeated
        // failure that arrives after the entry is gone is logged but otherwise ignored.
        if (this.outer.outer.factory.mRespHashMap.containsKey(requestId)) {
            // Keeps earlier messages for the same requestCode and adds this one on a new line,
            // e.g. a stored "timeout" plus err "no fill" becomes "timeout\nno fill".
            this.outer.outer.factory.errors.append(
                    requestCode,
                    StringUtil.notNull(this.outer.outer.factory.errors.get(requestCode))
                            + "\n" + err);

            if (this.outer.outer.factory.mAdBannerListener != null) {
                this.outer.outer.factory.mAdBannerListener.adFail(sdkInfo, requestCode, err);
            }

            this.outer.outer.factory.removeCallback(requestId);
        }
    }

    public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adShow requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.outer.noticeType);
            sdkInfo.setDialogAction(this.outer.outer.dialogAction);
        }

        if (this.outer.outer.factory.mAdBannerListener != null) {
            this.outer.outer.factory.mAdBannerListener.adShow(sdkInfo, requestCode);
        }
    }

    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adSuccess requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.outer.noticeType);
            sdkInfo.setDialogAction(this.outer.outer.dialogAction);
        }

        if (this.outer.outer.factory.mAdBannerListener != null) {
            this.outer.outer.factory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
        }

        // Called even when no listener is set, and without the mRespHashMap check that adFail
        // makes first.
        this.outer.outer.factory.removeCallback(requestId);
    }

    /**
     * Returns null when no banner listener is set.
     */
    public Activity getActivity() {
        return this.outer.outer.factory.mAdBannerListener != null ? this.outer.outer.factory.mAdBannerListener.getActivity() : null;
    }
}
