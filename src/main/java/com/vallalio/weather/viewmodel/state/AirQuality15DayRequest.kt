package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine

class AirQuality15DayRequest(
    private val stationIds: String,

    ) {
    suspend operator fun invoke() = httpRequestCoroutine.getAirQuality15Day(stationIds)
}
