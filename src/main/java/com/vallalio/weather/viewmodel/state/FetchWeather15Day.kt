/*
 * Suspending wrapper that forwards a 15-day forecast request and returns the response envelope
 * unchanged, without unwrapping or checking it.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeather15Day
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 从仓库层拉取15 天天气预报数据。
 *
 * @param stationIds 站点标识串。
 * @return 后端响应体。
 */
internal suspend fun fetchWeather15Day(stationIds: String?): BaseResponse<FifteenDayWeatherBean> {
    // A null stationIds is passed on as is.
    return httpRequestCoroutine.getWeather15Day(stationIds)
}
