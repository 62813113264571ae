/*
 * Wraps the station-existence request as a suspend call: it gets the coroutine HTTP service from
 * getHttpRequestCoroutine and returns that service's checkStationExist response for the given
 * station-id string.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.checkStationExist
import me.hgj.jetpackmvvm.network.BaseResponse

object CheckStationExistApi {
    suspend fun checkStationExist(stationIds: String): BaseResponse<CheckStationExistBean> {
        return getHttpRequestCoroutine().checkStationExist(stationIds)
    }
}
