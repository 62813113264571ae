package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 未来15日空气质量
 */
class AirQuality15DayBean(
    var weatherInfos: ArrayList<AirQuality7DayInfo>?
) : Serializable
