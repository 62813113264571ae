/*
 * Fetches the living index for a station id string and a date string. LivingIndexRequest holds
 * both and passes them on invoke, while fetchLivingIndex takes them directly; both call
 * getLivingIndex with the same argument order.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getLivingIndex
import com.vallalio.weather.data.model.bean.LivingIndexBean
import me.hgj.jetpackmvvm.network.BaseResponse

class LivingIndexRequest(
    private val stationIds: String,
    private val date: String
) {
    suspend operator fun invoke() = httpRequestCoroutine.getLivingIndex(stationIds,date)
}

suspend fun fetchLivingIndex(stationIds: String, date: String): BaseResponse<LivingIndexBean> {
    return httpRequestCoroutine.getLivingIndex(stationIds, date)
}
