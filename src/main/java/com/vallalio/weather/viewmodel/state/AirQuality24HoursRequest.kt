package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine

class AirQuality24HoursRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.getAirQuality24Hours(stationIds)
}
