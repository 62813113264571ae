package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Overall station weather information
 */
class CurrentWeatherInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var details: ArrayList<CurrentWeatherItem>?
) : Serializable
