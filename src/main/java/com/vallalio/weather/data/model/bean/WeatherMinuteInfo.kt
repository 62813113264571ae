/*
 * Pairs a station's place names and update time with its minute forecast detail; WeatherMinuteBean
 * carries lists of these.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class WeatherMinuteInfo (
            var stationId: String?,
            var provCn: String?,
            var cityCn: String?,
            var countyCn: String?,
            var updateTime: String?,
            var detail: WeatherMinuteDeatail?
):Serializable
