/*
 * Serializable weather readings for one forecast time; every value is an optional string
 * defaulting to null, so any field can be left out.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class TwentyFourTHWeatherItem(
    var weather: String? = null,
    var temperature: String? = null,
    var windDirection: String? = null,
    var windSpeed: String? = null,
    var humidity: String? = null,
    var visibility: String? = null,
    var cloudRate: String? = null,
    var realFeel: String? = null,
    var uvi: String? = null,
    var forecastTime: String? = null
) :Serializable {

}
