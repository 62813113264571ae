/*
 * Requests weather alerts for the given stations by adding stationIds to the common request map
 * and posting it to queryAlert.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.WeatherWarnBean

suspend fun HttpRequestManger.getWeatherWarn(stationIds: String): ApiResponse<WeatherWarnBean> {
    val requestHashMap = getCommonRequestHashMap()
    // The key is set without an emptiness check.
    requestHashMap["stationIds"] = stationIds
    return getApiService().queryAlert(getCommonRequestBody(requestHashMap))
}
