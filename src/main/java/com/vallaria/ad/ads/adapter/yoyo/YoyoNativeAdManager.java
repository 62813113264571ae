/*
 * Requests native ads from a bid server and turns the response into YoyoNativeAd objects.
 * requestYoyoAd parses the ad place id and sends a bid request through the API built for HOST on
 * an io scheduler, then reports to the listener on the UI thread. A non-empty bid list yields one
 * YoyoNativeAd per bid, while an empty or null response or any error yields onAdLoadFailed with a
 * code.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;
import com.vallaria.ad.api.ApiManage;
import com.vallaria.ad.api.IAdApi;
import com.vallaria.ad.utils.XLog;
import com.vallaria.ad.utils.XPropertyUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class YoyoNativeAdManager {
    public static String TAG = "YoyoNativeAdManager";


    /**
     * Replaced in the static block below: debug mode uses the test host and other builds the
     * production host, both passed through ApiManage.serverUrl.
     */
    public static String HOST = "http://test.bidserver.example";

    static {
        if (XPropertyUtils.isDebugMode()) {
            HOST = ApiManage.serverUrl("http://test.bidserver.example");
        } else {
            HOST = ApiManage.serverUrl("https://api.bidserver.example");
        }
    }

    public interface YoyoAdLoadListener {
        void onAdLoaded(ArrayList<YoyoNativeAd> adList);

        void onAdLoadFailed(int code, String msg);
    }


    public void requestYoyoAd(String adPlaceId, int adCount, YoyoAdLoadListener listener) {
        XLog.d(TAG, "requestYoyoAd adPlaceId = " + adPlaceId + ", adCount = " + adCount);
        String appId;
        String tagId;
        int formatType = 0;
        // adPlaceId has the form appId_tagId[_formatType]; e.g. "a_b_3" gives appId a, tagId b and
        // formatType 3, "a_b" keeps formatType 0, and "a" fails. A null adPlaceId throws here.
        String[] adId = adPlaceId.split("_");
        if (adId.length >= 3) {
            appId = adId[0];
            tagId = adId[1];
            try {
                // A non-numeric third part is ignored and formatType stays 0.
                formatType = Integer.valueOf(adId[2]);
            } catch (Exception e) {
            }
        } else if (adId.length < 2) {
            // This failure is reported synchronously on the caller's thread, unlike the network
            // results.
            if (listener != null) {
                listener.onAdLoadFailed(GmConstant.CODE_CONFIG_EMPTY, "广告位为空");
            }
            return;
        } else {
            appId = adId[0];
            tagId = adId[1];
        }


        ApiManage.getInstance().getApi(HOST, IAdApi.class, true).getWxAd(BeanUtils.INSTANCE.buildBidRequestBean(appId,
                tagId, formatType, adCount))
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> ThreadUtils.runOnUiThread(()->{
					if (listener != null) {
						// A null response, a null list or an empty list counts as a failure with
						// CODE_AD_LIST_EMPTY.
						if (bean != null && bean.getBidList() != null && bean.getBidList().size() > 0) {
							ArrayList<YoyoNativeAd> beanArray = new ArrayList<YoyoNativeAd>();
							for (BidResponseBean.BidBaseBean baseBean : bean.getBidList()) {
								beanArray.add(new YoyoNativeAd(baseBean));
							}

							listener.onAdLoaded(beanArray);
						} else {
							listener.onAdLoadFailed(GmConstant.CODE_AD_LIST_EMPTY, "广告列表为空");
						}
					}
				}) ,e-> {
                    // The error handler is also moved to the UI thread, so onAdLoadFailed runs
                    // on the main thread.
                    XLog.e(TAG, "getWxAd throwable: " + e);
                    ThreadUtils.runOnUiThread(() -> {
                        if (listener != null) {
                            listener.onAdLoadFailed(GmConstant.CODE_EXCEPTION, e.getMessage());
                        }
                    });
                });

    }

}
