/*
 * Asks the server whether the given station ids exist. The request body is built from the common
 * parameter map on the IO dispatcher.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.CheckStationExistBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//检测站点是否存在
suspend fun HttpRequestManger.checkStationExist(stationIds:String): ApiResponse<CheckStationExistBean> {
   return withContext(Dispatchers.IO) {
   val params=getCommonRequestHashMap()
    // The stationIds string is sent exactly as given, with no null or empty check, unlike the
    // 24-hour request.
    params["stationIds"]=stationIds
   getApiService().checkStationExist(getCommonRequestBody(params))
   }
}
