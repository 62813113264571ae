/*
 * Requests the ad configuration on the IO dispatcher, sending the caller's config version along
 * with the common parameters.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.ConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取广告配置
suspend fun HttpRequestManger.getAdConfig(configVersion:Long): ApiResponse<ConfigBean> {
    return withContext(Dispatchers.IO) {
    val params=getCommonRequestHashMap()
    // The Long version is sent as its decimal string, so 42 becomes "42".
    params["configVersion"]=configVersion.toString()
    getApiService().adConfig(getCommonRequestBody(params))
    }
}
