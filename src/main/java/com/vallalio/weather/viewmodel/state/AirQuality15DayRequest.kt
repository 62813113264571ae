/*
 * Fetches 15-day air quality for a station id string in one of two ways: invoke an
 * AirQuality15DayRequest instance, or call fetchAirQuality15Day directly. Both make the same
 * getAirQuality15Day call.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getAirQuality15Day
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import me.hgj.jetpackmvvm.network.BaseResponse

class AirQuality15DayRequest(
    private val stationIds: String,

    ) {
    suspend operator fun invoke() = httpRequestCoroutine.getAirQuality15Day(stationIds)
}

suspend fun fetchAirQuality15Day(stationIds: String): BaseResponse<AirQuality15DayBean> {
    return httpRequestCoroutine.getAirQuality15Day(stationIds)
}
