/*
 * Declares the ad server endpoints as a Retrofit interface, and each method returns an RxJava2
 * Observable, so a request is only sent once that Observable is subscribed to. Most endpoints are
 * POSTs carrying one signed string as the sign query parameter instead of a body.
 */
package com.vallaria.ad.api;

import com.vallaria.ad.ads.adapter.yoyo.bean.BidRequestBean;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;
import com.vallaria.ad.bean.AdConfig;
import com.vallaria.ad.bean.JsonStringBean;
import com.vallaria.ad.bean.YoYoAdBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IAdApi {

    @POST("router/addEventBounded")
    Observable<JsonStringBean> addEventBounded(@Query("sign") String req);

    @POST("router/addBounded")
    Observable<JsonStringBean> addBounded(@Query("sign") String req);

    /**
     * 接口：qryYoyoAdConfig
     */
    @POST("router/qryYoyoAdConfig")
    Observable<YoYoAdBean> qryYoyoAdConfig(@Query("sign") String req);

    /**
     * 接口：qryAdSource
     */
    @Deprecated
    @POST("router/qryAdSource")
    Observable<JsonStringBean> qryAdSource(@Query("sign") String req);

    /**
     * 接口：addCIpShowCount
     */
    @POST("router/addCIpShowCount")
    Observable<JsonStringBean> addCIpShowCount(@Query("sign") String req);
    /**
     * 接口：qryCIpShowCount
     */
    @POST("router/qryCIpShowCount")
    Observable<JsonStringBean> qryCIpShowCount(@Query("sign") String req);
    /**
     * 接口：qryAdConfigList
     */
    @POST("router/qryAdConfigShowList")
    Observable<AdConfig> qryAdConfigList(@Query("sign") String req);


    /**
     * These two return the body as a plain String rather than a mapped bean, and send user_id,
     * trans_id and sign as query parameters.
     */
    @POST("V100/getData")
    Observable<String> getAdxAd(@Query("user_id") String user_id, @Query("trans_id") String trans_id,
            @Query("sign") String sign);

    @POST("getRewardVideo")
    Observable<String> getRewardVideo(@Query("user_id") String user_id, @Query("trans_id") String trans_id,
            @Query("sign") String sign);

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL. The bean is sent as the request body, so the Retrofit needs a converter that can
     * serialize it, such as Gson.
     */
    @POST("/adx/router/V100/channel/yoyo_app")
    Observable<BidResponseBean> getWxAd(@Body BidRequestBean bidRequestBean);
}
