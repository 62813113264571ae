package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun livingIndexRequest(stationIds: String, date: String): BaseResponse<LivingIndexBean> {
    return httpRequestCoroutine.getLivingIndex(stationIds, date)
}
