/*
 * Suspending wrapper for the minute-level forecast that returns the repository's response envelope
 * as is.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeatherMinute
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 从仓库层拉取分钟级天气预报数据。
 *
 * @param stationIds 站点标识串。
 * @return 后端响应体。
 */
internal suspend fun fetchWeatherMinute(stationIds: String): BaseResponse<WeatherMinuteBean> {
    // There is no try/catch here, so request failures propagate to the calling coroutine.
    return httpRequestCoroutine.getWeatherMinute(stationIds)
}
