/*
 * Ties a station and update time to its warning items; only details may be null.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class WeatherWarnInfo (
    val stationId: String,
    val updateTime: String,
    val details: List<WeatherWarnItem>?
):Serializable
