/*
 * Reports a risk event by passing the four integers straight to the API service, bypassing the
 * common request map and body.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.reportRisk(
    type: Int,
    minute: Int,
    rickConfigId: Int,
    rickRuleId: Int
): ApiResponse<Any> {
    // The call runs on Dispatchers.Default, and the caller resumes on its own dispatcher
    // afterwards.
    return withContext(Dispatchers.Default) {
        getApiService().reportRisk(type, minute, rickConfigId, rickRuleId)
    }
}
