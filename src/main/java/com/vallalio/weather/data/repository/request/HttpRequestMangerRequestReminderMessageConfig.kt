/*
 * Fetches the reminder configuration for a station. The common request map plus the station value
 * becomes the body sent through getReminderMessageConfig.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.ReminderMessageConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取小提醒配置
 *
 * @param stationIds stationIds 地点唯一标识
 * @return 返回
 */
 suspend fun HttpRequestManger.getReminderMessageConfig(stationIds: String): ApiResponse<ReminderMessageConfigBean> {
    return coroutineScope {
        async {
            val requestMap = getCommonRequestHashMap()
            // the server expects the singular key here
            requestMap["stationId"] = stationIds
            val requestBody = getCommonRequestBody(requestMap)
            getApiService().getReminderMessageConfig(requestBody)
        }.await()
    }
}
