/*
 * Fetches the risk configuration with no arguments. Unlike the other requests here, it builds no
 * common request map or body and calls getRiskConfig directly.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallalio.weather.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 suspend fun HttpRequestManger.getRiskConfig(): ApiResponse<RiskConfigBean> {
    return coroutineScope {
        async {
            getApiService().getRiskConfig()
        }.await()
    }
}
