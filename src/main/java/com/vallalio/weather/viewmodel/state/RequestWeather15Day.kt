package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeather15Day
import me.hgj.jetpackmvvm.network.BaseResponse

// 本地 15日预报
suspend fun requestWeather15Day(stationIds: String): BaseResponse<FifteenDayWeatherBean> =
    getHttpRequestCoroutine().getWeather15Day(stationIds)
