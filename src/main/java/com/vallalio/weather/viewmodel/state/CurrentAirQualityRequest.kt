/*
 * Fetches current air quality for a station id string, either by invoking a
 * CurrentAirQualityRequest or by calling fetchCurrentAirQuality.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getCurrentAirQuality
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import me.hgj.jetpackmvvm.network.BaseResponse

class CurrentAirQualityRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.getCurrentAirQuality(stationIds)
}

/**
 * Unlike the class, this accepts a nullable id and passes it on unchecked.
 */
suspend fun fetchCurrentAirQuality(stationIds: String?): BaseResponse<CurrentAirQualityBean> {
    return httpRequestCoroutine.getCurrentAirQuality(stationIds)
}
