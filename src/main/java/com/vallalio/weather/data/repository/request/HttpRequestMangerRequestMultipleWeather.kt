/*
 * Fetches weather for the given stationIds through queryMultipleWeather, using the common request
 * map plus stationIds as the body.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.MultipleWeatherBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 suspend fun HttpRequestManger.getMultipleWeather(stationIds: String): ApiResponse<MultipleWeatherBean> {
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            // Unlike getCurrentWeather, stationIds is always set here, even when it is empty.
            requestMap["stationIds"] = stationIds
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().queryMultipleWeather(requestBody)
        }.await()
    }
}
