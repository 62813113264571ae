package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.MultipleWeatherBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getMultipleWeather
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * @Description 多站点天气数据请求
 *
 */
suspend fun requestMultipleWeather(stationIds: String): BaseResponse<MultipleWeatherBean> =
    getHttpRequestCoroutine().getMultipleWeather(stationIds)
