/*
 * Wraps a nullable list of per-station minute forecast entries for serialization.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class WeatherMinuteBean (
        val weatherInfos: List<WeatherMinuteInfo>?
):Serializable
