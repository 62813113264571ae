/*
 * Fetches 24-hour weather on the IO dispatcher. Optional station ids and a fixed oldData flag are
 * added to the common parameters before calling query24h.
 */
package com.vallalio.weather.data.repository.request

import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取24小时天气
suspend fun HttpRequestManger.get24HoursWeather(stationIds:String?): ApiResponse<TwentyFourHoursBean> {
    return withContext(Dispatchers.IO) {
    val params=getCommonRequestHashMap()
    // If stationIds is null or empty, the key is left out of the map, so no stationIds value is
    // sent at all.
    stationIds?.let {
        if (it.isNotEmpty()){
            params["stationIds"]=it
        }

    }

    params["oldData"]="1"
    getApiService().query24h(getCommonRequestBody(params))
    }
}
