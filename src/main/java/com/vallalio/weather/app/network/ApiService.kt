/*
 * Declares the Retrofit endpoints the app calls, each a suspend function that returns an
 * ApiResponse wrapper around a typed bean. There are two styles. GET calls under yoyo-earn pass
 * every argument as a query parameter. POST calls under weather take one RequestBody that the
 * caller builds. Every call goes through the interceptors that NetworkApi installs:
 * CommonParameterInterceptor appends shared device and app fields to GET queries,
 * EncryptInterceptor rewrites POST URLs and decodes 200 responses, and TokenOutInterceptor reads
 * the server time from the decoded wrapper. All of these must be called from a coroutine.
 */
package com.vallalio.weather.app.network

import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallalio.weather.data.model.bean.AdReportResponse
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallalio.weather.data.model.bean.ConfigBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.KkBanerConfigBean
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.model.bean.MultipleWeatherBean
import com.vallalio.weather.data.model.bean.ReminderMessageConfigBean
import com.vallalio.weather.data.model.bean.SyncUserMessageBean
import com.vallalio.weather.data.model.bean.TabMainConfigBean
import com.vallalio.weather.data.model.bean.TodayInHistoryBean
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. The instance the app uses
 * is the top-level apiService in NetworkApi.kt, which is bound to AppConfig2.getBaseUrl() when it
 * is first read.
 */
interface ApiService {
    /**
     * risk config
     */
    @GET("yoyo-earn/config/getRiskConfig")
    suspend fun getRiskConfig() : ApiResponse<RiskConfigBean>

    /**
     * Paths with a leading slash resolve against the host root, while those without one resolve
     * against the base URL path. The interceptors rebuild the URL from AppConfig2.getBaseUrl()
     * plus encodedPath in either case.
     */
    @POST("/weather/forecast/queryAirCurrent")
    suspend fun queryAirCurrent(@Body body: RequestBody):ApiResponse<CurrentAirQualityBean>

    /**
     * Follows the same body convention as queryAirCurrent: the caller serialises the request, and
     * Retrofit sends the RequestBody without changing it.
     */
    @POST("/weather/forecast/queryAir24h")
    suspend fun queryAir24h(@Body body: RequestBody):ApiResponse<AirQuality24HoursBean>

    /**
     * Posts to the config group rather than forecast. Like every response here, its body is
     * decoded by EncryptInterceptor before Gson turns it into KkBanerConfigBean.
     */
    @POST("/weather/config/kkBanerConfig")
    suspend fun kkBanerConfig(@Body body: RequestBody):ApiResponse<KkBanerConfigBean>

                /**
     * adCloseReport
     */
    @GET("yoyo-earn/report/adCloseReport")
    suspend fun adCloseReport(
        @Query("adType") adType:Int,
        @Query("adPlacement") adPlacement:Int,
        @Query("adId") adId:Int,
        @Query("platformAdId") platformAdId:String,
        @Query("adSource") adSource:Int,
        @Query("biddingType") biddingType:Int,
        @Query("ecpm") ecpm:String,
        @Query("displayMode") displayMode:Int,
        @Query("pkgChannel") pkgChannel:String,
        @Query("adRequestId") adRequestId:String,
        @Query("clickNum") clickNum:Int,
        @Query("exposureDuration") exposureDuration:Long,
    ): ApiResponse<AdReportResponse>



    /**
     * A positive timeStamp in this call's ApiResponse wrapper is also used by TokenOutInterceptor
     * to sync the clock, as with any other call.
     */
    @POST("/weather/forecast/queryCurrent")
    suspend fun queryCurrent( @Body body: RequestBody):ApiResponse<CurrentWeatherBean>

            /**
     * 获取提醒列表
     */
    @POST("/weather/config/getReminderMessageConfig")
    suspend fun getReminderMessageConfig( @Body body: RequestBody):ApiResponse<ReminderMessageConfigBean>

    /**
     * 空气质量预报
     */
    @POST("/weather/forecast/queryAir7d")
    suspend fun queryAir7d( @Body body: RequestBody):ApiResponse<AirQuality15DayBean>

                /**
     * 提交风控要求
     */
        @GET("yoyo-earn/report/reportRisk")
        suspend fun reportRisk(@Query("type") type:Int,@Query("minute") minute:Int,@Query("rickConfigId") rickConfigId:Int,@Query("rickRuleId") rickRuleId:Int): ApiResponse<Any>

    /**
     * 24小时预报
     */
    @POST("/weather/forecast/query24h")
    suspend fun query24h( @Body body: RequestBody):ApiResponse<TwentyFourHoursBean>

        /**
         * 意见提交
         */
    @GET("/yoyo-earn/report/submitSuggestion")
    suspend fun submitSuggestion(
        @Query("experienceEvaluation") experienceEvaluation:Int,
        @Query("problemType") problemType:String,
        @Query("problemDescription") problemDescription:String,
        @Query("contact") contact: String,
    ): ApiResponse<Any>


    /**
     * 历史上今天
     */
    @POST("/weather/multiple/todayInHistoryList")
    suspend fun todayInHistoryList( @Body body: RequestBody):ApiResponse<TodayInHistoryBean>

    /**
     * 分钟级降水
     */
    @POST("/weather/forecast/queryMinute")
    suspend fun queryMinute( @Body body: RequestBody):ApiResponse<WeatherMinuteBean>


    /**
     * tabConfig
     */
    @POST("/weather/config/tabConfig")
    suspend fun tabConfig( @Body body: RequestBody):ApiResponse<TabMainConfigBean>


    /**
     * 过敏指数
     */
    @POST("/weather/forecast/queryAllergyIndex")
    suspend fun queryAllergyIndex( @Body body: RequestBody):ApiResponse<LivingIndexBean>

            /**
             * TokenOutInterceptor parses the wrapper but takes no action on its code. An error
             * code therefore reaches the caller inside ApiResponse rather than as an exception
             * from that interceptor.
             */
            @POST("/weather/forecast/queryAlert")
    suspend fun queryAlert( @Body body: RequestBody):ApiResponse<WeatherWarnBean>

    /**
     * 同步用户信息
     */
    @POST("/weather/user/syncUserMessage")
    suspend fun syncUserMessage( @Body body: RequestBody):ApiResponse<SyncUserMessageBean>

    /**
     * Get15daysWeather
     */
    @POST("/weather/forecast/query15d")
    suspend fun query15d( @Body body: RequestBody):ApiResponse<FifteenDayWeatherBean>


    /**
     * ad report
     */
    @GET("yoyo-earn/report/adShowReport")
    suspend fun adShowReport(
        @Query("adType") adType:Int,
        @Query("adPlacement") adPlacement:Int,
        @Query("adId") adId:Int,
        @Query("platformAdId") platformAdId:String,
        @Query("adSource") adSource:Int,
        @Query("biddingType") biddingType:Int,
        @Query("ecpm") ecpm:String,
        @Query("displayMode") displayMode:Int,
        @Query("pkgChannel") pkgChannel:String,
        @Query("adRequestId") adRequestId:String,
    ): ApiResponse<AdReportResponse>

    /**
     * Like every POST, its URL is rebuilt by EncryptInterceptor from the base URL and the encoded
     * path, so any query string that Retrofit attached is dropped.
     */
    @POST("/weather/forecast/queryMultipleWeather")
    suspend fun queryMultipleWeather( @Body body: RequestBody):ApiResponse<MultipleWeatherBean>

            /**
         * adConfig
         */
    @POST("/weather/config/adConfig")
    suspend fun adConfig( @Body body: RequestBody):ApiResponse<ConfigBean>


    /**
     * The caller reads CheckStationExistBean only after EncryptInterceptor has decompressed and
     * decoded the body; a body that cannot be decoded fails the call with an IOException.
     */
    @POST("/weather/forecast/checkStationExist")
    suspend fun checkStationExist( @Body body: RequestBody):ApiResponse<CheckStationExistBean>



}
