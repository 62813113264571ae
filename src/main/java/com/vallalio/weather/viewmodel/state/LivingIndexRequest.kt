package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.repository.request.httpRequestCoroutine

class LivingIndexRequest(
    private val stationIds: String,
    private val date: String
) {
    suspend operator fun invoke() = httpRequestCoroutine.getLivingIndex(stationIds,date)
}
