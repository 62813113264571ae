package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun currentAirQualityRequest(stationIds: String): BaseResponse<CurrentAirQualityBean> {
    return httpRequestCoroutine.getCurrentAirQuality(stationIds)
}
