/*
 * Serializable holder for a nullable list of CurrentAirQualityInfo; callers must handle both null
 * and empty.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class CurrentAirQualityBean(
    var weatherInfos: ArrayList<CurrentAirQualityInfo>?
) : Serializable
