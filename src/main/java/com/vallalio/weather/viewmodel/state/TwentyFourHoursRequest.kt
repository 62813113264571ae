/*
 * Fetches 24-hour weather for a station id string by calling get24HoursWeather when a
 * TwentyFourHoursRequest instance is invoked.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.get24HoursWeather

class TwentyFourHoursRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.get24HoursWeather(stationIds)
}
