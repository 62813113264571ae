/*
 * Requests minute-level weather for the given stations, using the common request map plus
 * stationIds, through queryMinute.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.WeatherMinuteBean

suspend fun HttpRequestManger.getWeatherMinute(stationIds: String): ApiResponse<WeatherMinuteBean> {
    val requestHashMap = getCommonRequestHashMap()
    // The key is set without an emptiness check, so an empty string is sent as it is.
    requestHashMap["stationIds"] = stationIds
    return getApiService().queryMinute(getCommonRequestBody(requestHashMap))
}
