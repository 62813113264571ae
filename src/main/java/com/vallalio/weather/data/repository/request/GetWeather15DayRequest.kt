/*
 * Builds the 15-day forecast query by adding optional station and step parameters to the common
 * request map, then posts it to query15d.
 */
package com.vallalio.weather.data.repository.request

import android.text.TextUtils
import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean

suspend fun HttpRequestManger.getWeather15Day(stationIds: String?,dailySteps:String = ""): ApiResponse<FifteenDayWeatherBean> {
    val requestHashMap = getCommonRequestHashMap()
    // A null or empty stationIds leaves the key out rather than sending a blank value.
    if (stationIds?.isNotEmpty() == true) {
        requestHashMap["stationIds"] = stationIds
    }
    // With the default empty dailySteps, this key is omitted.
    if (!TextUtils.isEmpty(dailySteps)){
        requestHashMap["dailySteps"] = dailySteps
    }
    // oldData is always sent as "1".
    requestHashMap["oldData"] = "1"
    return getApiService().query15d(getCommonRequestBody(requestHashMap))
}
