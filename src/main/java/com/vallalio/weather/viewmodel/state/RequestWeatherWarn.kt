package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeatherWarn
import me.hgj.jetpackmvvm.network.BaseResponse

// 本地 气象预警
suspend fun requestWeatherWarn(stationIds: String): BaseResponse<WeatherWarnBean> =
    getHttpRequestCoroutine().getWeatherWarn(stationIds)
