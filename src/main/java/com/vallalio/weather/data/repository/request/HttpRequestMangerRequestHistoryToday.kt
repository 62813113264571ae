/*
 * Fetches the today-in-history list. The request carries only the common fields from
 * getCommonRequestHashMap, turned into a body and sent through todayInHistoryList.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.TodayInHistoryBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 suspend fun HttpRequestManger.getHistoryToday(): ApiResponse<TodayInHistoryBean> {
    return coroutineScope {
        // The result is awaited at once, so errors reach the caller.
        async {
            val requestMap = getCommonRequestHashMap()
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().todayInHistoryList(requestBody)
        }.await()
    }
}
