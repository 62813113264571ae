/*
 * A single hourly reading: nullable value and time string, both default null.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class AirQuality24HoursItem(
    var value: Int? = null, var dateTime: String? = null
) : Serializable
