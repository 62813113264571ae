/*
 * Relays banner callbacks from the first ad source chosen by AdFactorySourceListener to the
 * factory's banner listener. On success, failure, click and dismissal it stamps the SdkInfo with
 * the request's notice type and dialog action. It shares the factory's map, errors, mRespHashMap
 * and listener with its creator. On a failure it requests the second weighted candidate once and
 * hands that attempt to AdFactoryRetryListener. It reports failure upward only when there is no
 * second candidate.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.ad.utils.XLog;

import java.util.List;

class AdFactoryBannerListener implements IAdBannerListener_ {
    final AdFactorySourceListener outer;
    /**
     * Weighted candidates from AdFactorySourceListener.success: index 0 is the source already
     * requested, and index 1 is the only fallback this class tries.
     */
    final List result;

    AdFactoryBannerListener(AdFactorySourceListener outer, List result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d("AdFactory", "getBanner adSuccess requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }
        // The success is forwarded without the requestId, then removeCallback is called with that
        // id.
        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
        }
        outer.factory.removeCallback(requestId);
    }

    @Override
    public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String errorMsg) {
        XLog.d("AdFactory", "getBanner adFail requestCode = " + requestCode + ", err = " + errorMsg);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }
        // Only failures whose requestId was registered in mRespHashMap by success() are handled;
        // any other failure is dropped silently.
        if (outer.factory.mRespHashMap.containsKey(requestId)) {
            // Adds the message on a new line after any text already stored for this requestCode,
            // so failures for the same code accumulate.
            outer.factory.errors.append(requestCode, StringUtil.notNull(outer.factory.errors.get(requestCode)) + "\n" + errorMsg);
            // With two or more candidates, the second is requested instead of reporting failure; a
            // result of three entries still tries only index 1.
            if (result.size() > 1) {
                AdConfigListBean adArrayListBean = (AdConfigListBean) result.get(1);
                if (adArrayListBean != null) {
                    XLog.d("AdFactory", "getBanner 请求失败，开始请求广告源：" + adArrayListBean.getAdSourceId() + ", adId = " + outer.position);
                    IAdFactory_ adSource = outer.factory.getIAdFactory_(adArrayListBean.getAdSourceId());
                    // The fallback goes into the same map that success() reset, keyed by its sort
                    // value, so setConfig sees both entries.
                    outer.factory.map.append(adArrayListBean.getSort(), new AdResult(adArrayListBean.getAdSourceId(), adArrayListBean.getAdId(), outer.position, null));
                    adSource.setConfig(outer.factory.map, 0);
                    adSource.setUserId(outer.factory.mUserId);
                    if (outer.factory.mAdBannerListener != null) {
                        // The trailing 2 here and in getBanner tells this second request apart
                        // from the first, which passes 1.
                        outer.factory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adSource.getSdkVersion(), adSource.getSource(),
                                adArrayListBean.getAdPlaceId(), outer.position, outer.noticeType, outer.dialogAction), 2);
                    }
                    adSource.setAdBannerListener(new AdFactoryRetryListener(this));
                    if (adSource != null) {
                        adSource.getBanner(outer.position, requestCode, requestId, adArrayListBean.getAdPlaceId(), outer.adsParent, outer.width, outer.height, 2, outer.requestPlace);
                    }
                } else {
                    // A null second entry ends the chain: if a listener is set, the failure is
                    // forwarded and the request id is passed to removeCallback.
                    if (outer.factory.mAdBannerListener != null) {
                        outer.factory.mAdBannerListener.adFail(sdkInfo, requestCode, errorMsg);
                        outer.factory.removeCallback(requestId);
                    }
                }
            } else {
                // A single-candidate list fails straight to the listener in the same way.
                if (outer.factory.mAdBannerListener != null) {
                    outer.factory.mAdBannerListener.adFail(sdkInfo, requestCode, errorMsg);
                    outer.factory.removeCallback(requestId);
                }
            }
        }
    }

    @Override
    public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d("AdFactory", "getBanner adShow requestCode = " + requestCode);
        // Unlike the other callbacks, the show event is forwarded without stamping notice type and
        // dialog action.
        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adShow(sdkInfo, requestCode);
        }
    }

    @Override
    public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d("AdFactory", "getBanner adClick requestCode = " + requestCode);
        // sdkInfo.adClick() runs before the stamp and before the listener sees the click.
        if (sdkInfo != null) {
            sdkInfo.adClick();
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }
        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adClick(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestId) {
        XLog.d("AdFactory", "getBanner adDismissed requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }
        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adDismissed(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String errorMsg) {
        if (outer.factory.mAdBannerListener != null) {
            outer.factory.mAdBannerListener.adDislikeSelected(sdkInfo, requestCode, errorMsg);
        }
    }

    @Override
    public Activity getActivity() {
        // Returns null when no banner listener is set, so callers must handle a missing Activity.
        return outer.factory.mAdBannerListener != null ? outer.factory.mAdBannerListener.getActivity() : null;
    }
}
