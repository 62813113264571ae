/*
 * Checks whether a station exists. CheckStationExistRequest stores the station id string and calls
 * checkStationExist when invoked, while checkStationExistRequest makes the same call as a plain
 * suspend function.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.checkStationExist
import com.vallalio.weather.data.model.bean.CheckStationExistBean
import me.hgj.jetpackmvvm.network.BaseResponse

class CheckStationExistRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.checkStationExist(stationIds)
}

suspend fun checkStationExistRequest(stationIds: String): BaseResponse<CheckStationExistBean> {
    return httpRequestCoroutine.checkStationExist(stationIds)
}
