package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun checkStationExistRequest(stationIds: String): BaseResponse<CheckStationExistBean> {
    return httpRequestCoroutine.checkStationExist(stationIds)
}
