/*
 * Suspends while the shared coroutine request object fetches 24-hour weather for the given station
 * IDs, returning its response unchanged.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.get24HoursWeather
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Station IDs, even null, pass through unchecked, and nothing here catches request exceptions.
 */
suspend fun fetch24HoursWeather(stationIds: String?): BaseResponse<TwentyFourHoursBean> {
    return httpRequestCoroutine.get24HoursWeather(stationIds)
}
