package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine

class CheckStationExistRequest(
    private val stationIds: String,
    
) {
    suspend operator fun invoke() = httpRequestCoroutine.checkStationExist(stationIds)
}
