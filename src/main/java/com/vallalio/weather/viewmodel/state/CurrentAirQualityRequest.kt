package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine

class CurrentAirQualityRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.getCurrentAirQuality(stationIds)
}
