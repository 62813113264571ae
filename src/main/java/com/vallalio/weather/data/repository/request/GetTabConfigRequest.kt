/*
 * Fetches the main tab configuration by posting a body built only from the common request
 * parameters to the tabConfig endpoint.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.TabMainConfigBean

suspend fun HttpRequestManger.getTabConfig(): ApiResponse<TabMainConfigBean> {
    val requestHashMap = getCommonRequestHashMap()
    return getApiService().tabConfig(getCommonRequestBody(requestHashMap))
}
