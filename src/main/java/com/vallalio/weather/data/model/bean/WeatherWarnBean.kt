/*
 * Wraps a nullable list of per-station warning entries for serialization.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class WeatherWarnBean (
    val weatherInfos: List<WeatherWarnInfo>?
):Serializable
