package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun airQuality24HoursRequest(stationIds: String): BaseResponse<AirQuality24HoursBean> {
    return httpRequestCoroutine.getAirQuality24Hours(stationIds)
}
