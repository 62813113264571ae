/*
 * Fetches the banner configuration by posting a body built only from the common request parameters
 * to the API service's kkBanerConfig endpoint.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.KkBanerConfigBean

suspend fun HttpRequestManger.getkkBanerConfig(): ApiResponse<KkBanerConfigBean> {
    val requestHashMap = getCommonRequestHashMap()
    return getApiService().kkBanerConfig(getCommonRequestBody(requestHashMap))
}
