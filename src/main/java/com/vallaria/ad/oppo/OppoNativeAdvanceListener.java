/*
 * Receives the result of a native advance load on behalf of an OppoAdFactoty, using request
 * details captured at construction. On success it wraps the first ad, stores it in the factory's
 * shared mNativeYoYoAd and stamps the timing. Depending on the factory's isMain flag, it then
 * reports to the factory's mAdView or parks the list in the factory's map. Failures record code 4
 * and go to mAdView.
 */
package com.vallaria.ad.oppo;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class OppoNativeAdvanceListener implements INativeAdvanceLoadListener {

    /**
     * Owner of the shared state this listener reads and writes: mNativeYoYoAd, mAdView, map,
     * isMain and sort.
     */
    final OppoAdFactoty factory;
    final int position;
    final SdkInfo sdkInfo;
    final int requestCode;
    final long requestId;
    final String adPlaceId;
    final int requestTimes;
    /**
     * Captured by whoever creates the listener. onAdSuccess writes it back into the SdkInfo, so
     * the record spans from this moment to delivery.
     */
    final long requestStartTime;

    OppoNativeAdvanceListener(OppoAdFactoty factory, int position, SdkInfo sdkInfo, int requestCode, long requestId, String adId,
                              int requestTimes, long requestStartTime){
        this.factory = factory;
        this.position = position;
        this.sdkInfo = sdkInfo;
        this.requestCode = requestCode;
        this.requestId = requestId;
        this.adPlaceId = adId;
        this.requestTimes = requestTimes;
        this.requestStartTime = requestStartTime;
    }

    @Override
    public void onAdSuccess(List<INativeAdvanceData> ads) {
        XLog.d("OAdFactoty", "Native onAdReady");
        if(ads != null && ads.size() > 0){
            // Only the first ad is used. Unlike the template path in the factory, this wrapper
            // also receives the factory's context. A null or empty list reports nothing.
            factory.mNativeYoYoAd = new OppoYoYoAd(factory.mContext, adPlaceId, ads.get(0));
            factory.mNativeYoYoAd.setSdkInfo(sdkInfo);
            List list = new ArrayList<>();
            list.add(factory.mNativeYoYoAd);
            sdkInfo.setRequestTimes(requestTimes);
            sdkInfo.setRequestStartTime(requestStartTime);
            sdkInfo.setRequestEndTime(System.currentTimeMillis());
            if(factory.isMain) {
                XLog.e("OAdFactoty", "yoyo ad GroMore success main");
                if(factory.mAdView != null){
                    factory.mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
                }
                factory.addStatistics(position, 11);
            }else{
                XLog.e("OAdFactoty", "yoyo ad GroMore success");
                // The list goes to the entry keyed by the factory's sort field.
                factory.map.get(factory.sort).setList(list);
            }
        }
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        XLog.d("OAdFactoty", "Native onAdError " + errorMsg);
        // Records code 4 and sends the error code and message to mAdView, if one is set.
        factory.addStatistics(position, 4);
        sdkInfo.setRequestEndTime(System.currentTimeMillis());
        if(factory.mAdView != null){
            factory.mAdView.adFail(sdkInfo, requestCode, requestId, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
        }
    }
}
