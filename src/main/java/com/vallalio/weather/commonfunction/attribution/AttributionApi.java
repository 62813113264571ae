/*
 * Retrofit interface for three monitor endpoints. Each POST sends only the sign and cryptVersion
 * query parameters, with no body, and returns an RxJava 2 Observable of the matching response
 * wrapper.
 */
package com.vallalio.weather.commonfunction.attribution;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttributionApi {
    /**
     * @return 上报广告
     */
    @POST("/yy-monitor/router/adReport")
    Observable<AdReportResp> reportAdData(@Query("sign") String sign,
                                          @Query("cryptVersion") String cryptVersion);

    /**
     * @return 上报广告归因
     */
    @POST("/yy-monitor/router/report")
    Observable<AdAttributionResp> reportAttribution(@Query("sign") String sign,
                                                    @Query("cryptVersion") String cryptVersion);

    /**
     * @return 获取用户所属数据
     */
    @POST("/yy-monitor/router/userAttributeSource")
    Observable<AttributionSourceResp> fetchAttributionSource(@Query("sign") String sign,
                                                             @Query("cryptVersion") String cryptVersion);
}
