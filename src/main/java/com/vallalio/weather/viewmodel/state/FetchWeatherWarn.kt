/*
 * Suspending wrapper for weather warnings that returns the response envelope unchanged and leaves
 * success checks to the caller.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeatherWarn
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 从仓库层拉取天气预警数据。
 *
 * @param stationIds 站点标识串。
 * @return 后端响应体。
 */
internal suspend fun fetchWeatherWarn(stationIds: String): BaseResponse<WeatherWarnBean> {
    // Must be called from a coroutine or another suspend function.
    return httpRequestCoroutine.getWeatherWarn(stationIds)
}
