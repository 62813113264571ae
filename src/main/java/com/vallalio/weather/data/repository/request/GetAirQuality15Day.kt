/*
 * Fetches 15-day air quality for the given stations on the IO dispatcher. It adds stationIds and
 * oldData to the common parameters.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取15日空气质量
suspend fun HttpRequestManger.getAirQuality15Day(stationIds:String): ApiResponse<AirQuality15DayBean> {
    return withContext(Dispatchers.IO) {
    val params=getCommonRequestHashMap()
    params["stationIds"]=stationIds
    // oldData is always "1" here, the same as in the 24-hour weather request.
    params["oldData"]="1"
    getApiService().queryAir7d(getCommonRequestBody(params))
    }
}
