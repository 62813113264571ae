package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 空气质量预报
 */
class AirQuality7DayAQI(
    var min: Int? = null, var max: Int? = null, var date: String? = null

) : Serializable
