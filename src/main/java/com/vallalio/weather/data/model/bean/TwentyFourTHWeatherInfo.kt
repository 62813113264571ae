/*
 * Serializable station record that pairs an id, place fields and update time with a nullable list
 * of detail items.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class TwentyFourTHWeatherInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var details: ArrayList<TwentyFourTHWeatherItem>?
) : Serializable {
}
