/*
 * Fetches 24-hour air quality for a station id string. AirQuality24HoursRequest holds the id and
 * calls getAirQuality24Hours when invoked, while airQuality24HoursRequest makes the same call
 * without an object.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getAirQuality24Hours
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import me.hgj.jetpackmvvm.network.BaseResponse

class AirQuality24HoursRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.getAirQuality24Hours(stationIds)
}

suspend fun airQuality24HoursRequest(stationIds: String): BaseResponse<AirQuality24HoursBean> {
    return httpRequestCoroutine.getAirQuality24Hours(stationIds)
}
