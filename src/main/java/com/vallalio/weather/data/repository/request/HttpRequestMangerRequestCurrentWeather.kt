/*
 * Fetches current weather in three steps: common request map with an optional stationIds, a body
 * from getCommonRequestBody, then queryCurrent. The call suspends until the response arrives.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 suspend fun HttpRequestManger.getCurrentWeather(stationIds: String?): ApiResponse<CurrentWeatherBean> {
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            // stationIds is added only when it is non-null and has at least one character.
            if (null != stationIds && stationIds.isNotEmpty()) {
                requestMap["stationIds"] = stationIds
            }
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().queryCurrent(requestBody)
        }.await()
    }
}
