/*
 * Groups a station's place fields and update time with its FifteenDayWeatherItem details; every
 * field is nullable.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class FifteenDayWeatherInfo (
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var details: ArrayList<FifteenDayWeatherItem>?
): Serializable
