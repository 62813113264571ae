package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun airQuality15DayRequest(stationIds: String): BaseResponse<AirQuality15DayBean> {
    return httpRequestCoroutine.getAirQuality15Day(stationIds)
}
