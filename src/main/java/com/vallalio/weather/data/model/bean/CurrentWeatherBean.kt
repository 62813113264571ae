/*
 * Serializable holder for a nullable list of CurrentWeatherInfo; callers must handle both null and
 * empty.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class CurrentWeatherBean(
    var weatherInfos: ArrayList<CurrentWeatherInfo>?
) : Serializable
