/*
 * Wraps a read-only list of WeatherInfosBean entries in one Serializable holder.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Serializing succeeds only if the runtime list and its elements are serializable too.
 */
class MultipleWeatherBean(
    val weatherInfos: List<WeatherInfosBean>
) : Serializable
