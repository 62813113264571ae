/*
 * Holds a nullable list of per-station 24-hour air quality records, serializable.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class AirQuality24HoursBean(
    var weatherInfos: ArrayList<AirQuality24HoursInfo>?
) : Serializable
