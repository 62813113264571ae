/*
 * Fetches current air quality for an optional station by filling the common request map, building
 * a body from it and posting it through queryAirCurrent.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 suspend fun HttpRequestManger.getCurrentAirQuality(stationIds: String?): ApiResponse<CurrentAirQualityBean> {
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            // A null or empty stationIds leaves the key out. For example, "" sends only the common
            // fields.
            if (null != stationIds && stationIds.isNotEmpty()) {
                requestMap["stationIds"] = stationIds
            }
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().queryAirCurrent(requestBody)
        }.await()
    }
}
