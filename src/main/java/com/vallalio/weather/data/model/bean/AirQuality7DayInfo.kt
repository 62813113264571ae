package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 未来七天空气质量
 */
class AirQuality7DayInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var aqi: ArrayList<AirQuality7DayAQI>?,
    var pm25: ArrayList<AirQuality7DayPM25>?
) : Serializable
