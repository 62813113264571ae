package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeatherMinute
import me.hgj.jetpackmvvm.network.BaseResponse

// 本地 多分钟预报
suspend fun requestWeatherMinute(stationIds: String): BaseResponse<WeatherMinuteBean> =
    getHttpRequestCoroutine().getWeatherMinute(stationIds)
