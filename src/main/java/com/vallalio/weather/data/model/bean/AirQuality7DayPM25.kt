package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**PM2.5预报
 */
class AirQuality7DayPM25(
    var min: Int? = null, var max: Int? = null, var date: String? = null

) : Serializable
