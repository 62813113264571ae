package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun currentWeatherRequest(stationIds: String): BaseResponse<CurrentWeatherBean> {
    return httpRequestCoroutine.getCurrentWeather(stationIds)
}
