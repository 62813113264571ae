/*
 * Fetches current weather for a station id string. CurrentWeatherRequest calls getCurrentWeather
 * when invoked, and fetchCurrentWeather does the same but takes a nullable id and passes it
 * straight through.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getCurrentWeather
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import me.hgj.jetpackmvvm.network.BaseResponse

class CurrentWeatherRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.getCurrentWeather(stationIds)
}

suspend fun fetchCurrentWeather(stationIds: String?): BaseResponse<CurrentWeatherBean> {
    return httpRequestCoroutine.getCurrentWeather(stationIds)
}
