package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 24小时空气质量
 */
class AirQuality24HoursInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var aqi: ArrayList<AirQuality24HoursItem>?
) : Serializable
