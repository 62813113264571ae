/*
 * Sends the user's city list to the server. It starts from the common request fields and marks
 * each city with its position, a notification flag and a location flag. It then records the
 * located city's adCode, adds the device token and its type, and logs and posts the JSON. It
 * suspends on the API call, so it must run in a coroutine.
 */
package com.vallalio.weather.data.repository.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.network.getApiService
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.StationBean
import com.vallalio.weather.data.model.bean.SyncUserMessageBean
import com.vallaria.common.utils.YLog

internal suspend fun HttpRequestManger.syncUserMessage(
    addCityList: ArrayList<CityEntity>?,
): ApiResponse<SyncUserMessageBean> {

    val params = getCommonRequestHashMap()
    var keyNum: Int = 0
    var locationAddress: Int = 0
    val stationArray: ArrayList<StationBean?> = arrayListOf()

    // Stored notification cities are a JSON array of adCodes. An empty string means none were
    // saved, and json then stays an empty list.
    var jsonString = KvStoreUtil.getString("noticeCityJson", "")
    var json: ArrayList<Int?> = arrayListOf()
    val listType = object : TypeToken<ArrayList<Int?>?>() {}.type
    if (!jsonString.equals("")) {
        json = Gson().fromJson(jsonString, listType)
    }

    // A null list sends an empty stationArray with locationAddress 0. Null entries are skipped
    // without using up an index.
    addCityList?.forEach { city ->

        if (city == null) return@forEach

        // 没有保存的通知城市时，第一个城市默认为通知城市
        if (json.size == 0) {
            // With no saved list, only the first city is flagged, e.g. cities A, B and C get
            // notification flags 1, 0 and 0.
            stationArray.add(StationBean(city.adCode, keyNum, if (keyNum == 0) 1 else 0, if (city.isLocation == 1) 1 else 0))
        } else {
            stationArray.add(StationBean(city.adCode, keyNum, if (json.contains(city.adCode)) 1 else 0, if (city.isLocation == 1) 1 else 0))
        }
        if (city.isLocation == 1) {
            // If several cities have isLocation 1, the last one wins. If none has it,
            // locationAddress stays 0.
            locationAddress = city.adCode
        }

        keyNum += 1
    }

    params["stationArray"] = stationArray
    params["locationAddress"] = locationAddress
    params["deviceId"] = AppConfig.getDeviceToken()
    params["deviceIdType"] = AppConfig.getDeviceTokenType()

    val requestJson = gson.toJson(params)
    YLog.d(TAG, "syncUserMessage requestJson = $requestJson")
    val finalRequestBody = getCommonRequestBody(requestJson)
    val response = getApiService().syncUserMessage(finalRequestBody)
    return response
}
