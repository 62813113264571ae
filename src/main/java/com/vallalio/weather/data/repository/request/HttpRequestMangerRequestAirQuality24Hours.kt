/*
 * Fetches 24-hour air quality for one station. The common request map gets stationIds and a fixed
 * oldData entry, becomes a body through getCommonRequestBody, and is sent through queryAir24h.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取空气质量24小时
 *
 * @param stationIds 地点唯一标识
 * @return 响应
 */
 suspend fun HttpRequestManger.getAirQuality24Hours(stationIds: String): ApiResponse<AirQuality24HoursBean> {
    // The async block is awaited at once, so any error thrown by queryAir24h is rethrown here to
    // the caller.
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            requestMap["stationIds"] = stationIds
            requestMap["oldData"] = "1"
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().queryAir24h(requestBody)
        }.await()
    }
}
