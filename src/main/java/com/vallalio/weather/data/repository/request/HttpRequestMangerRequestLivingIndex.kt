/*
 * Fetches living index data for a station and date. Both values go into the common request map,
 * which becomes the body for queryAllergyIndex, and the response is typed as LivingIndexBean.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.LivingIndexBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取生活指数
 *
 * @param stationIds 地点唯一标识
 * @param date 请求日期
 */
 suspend fun HttpRequestManger.getLivingIndex(
    stationIds: String,
    date: String
): ApiResponse<LivingIndexBean> {
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            requestMap["stationIds"] = stationIds
            // date is sent as given, with no format check here.
            requestMap["date"] = date
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().queryAllergyIndex(requestBody)
        }.await()
    }
}
