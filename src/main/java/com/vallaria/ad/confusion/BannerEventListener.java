package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XLog;

/**
 * Forwards banner events to the factory's banner listener. Each non-null SdkInfo first gets the
 * notice type and dialog action of outer.parent.
 */
class BannerEventListener implements IAdBannerListener_ {
    private static final String TAG = "AdFactory";

    final AdFactory$5$2 outer;

    BannerEventListener(AdFactory$5$2 outer) {
        this.outer = outer;
    }

    public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adClick requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.adClick();
            sdkInfo.setNoticeType(this.outer.parent.noticeType);
            sdkInfo.setDialogAction(this.outer.parent.dialogAction);
        }

        if (this.outer.parent.adFactory.mAdBannerListener != null) {
            this.outer.parent.adFactory.mAdBannerListener.adClick(sdkInfo, requestCode);
        }
    }

    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String s) {
        outer.parent.adFactory.mAdBannerListener
                .adDislikeSelected(sdkInfo, requestCode, s);
    }

    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adDismissed requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.parent.noticeType);
            sdkInfo.setDialogAction(this.outer.parent.dialogAction);
        }

        if (this.outer.parent.adFactory.mAdBannerListener != null) {
            this.outer.parent.adFactory.mAdBannerListener.adDismissed(sdkInfo, requestCode);
        }
    }

    public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String err) {
        XLog.d(TAG, "getBanner adFail requestCode = " + requestCode + ", err = " + err);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.parent.noticeType);
            sdkInfo.setDialogAction(this.outer.parent.dialogAction);
        }

        // A failure counts only while requestId is still in mRespHashMap. Once removeCallback has
        // run, later failures for the same request are logged and dropped. Each counted failure
        // adds a newline and its message to the error text kept for requestCode.
        if (this.outer.parent.adFactory.mRespHashMap.containsKey(requestId)) {
            this.outer.parent.adFactory.errors.append(
                    requestCode,
                    StringUtil.notNull(this.outer.parent.adFactory.errors.get(requestCode))
                            + "\n" + err);

            if (this.outer.parent.adFactory.mAdBannerListener != null) {
                this.outer.parent.adFactory.mAdBannerListener.adFail(sdkInfo, requestCode, err);
            }

            // The callback is removed even when no banner listener is set.
            this.outer.parent.adFactory.removeCallback(requestId);
        }
    }

    public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adShow requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.parent.noticeType);
            sdkInfo.setDialogAction(this.outer.parent.dialogAction);
        }

        if (this.outer.parent.adFactory.mAdBannerListener != null) {
            this.outer.parent.adFactory.mAdBannerListener.adShow(sdkInfo, requestCode);
        }
    }

    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d(TAG, "getBanner adSuccess requestCode = " + requestCode);

        if (sdkInfo != null) {
            sdkInfo.setNoticeType(this.outer.parent.noticeType);
            sdkInfo.setDialogAction(this.outer.parent.dialogAction);
        }

        if (this.outer.parent.adFactory.mAdBannerListener != null) {
            this.outer.parent.adFactory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
        }

        // Success always removes the callback for requestId, so a failure that arrives afterwards
        // is not reported.
        this.outer.parent.adFactory.removeCallback(requestId);
    }

    public Activity getActivity() {
        return this.outer.parent.adFactory.mAdBannerListener.getActivity();
    }
}
