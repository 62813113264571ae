/*
 * Holds one weather warning record, with every field stored as text.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Only typeNumber rejects null; every other property may be null.
 */
data class WeatherWarnItem(
    var city: String?,
    var station: String?,
    var provice: String?,
    var type: String?,
    var typeNumber: String,
    var level: String?,
    var title: String?,
    var levelNumber: String?,

    var content: String?,
    var publishTime: String?,
    var expires: String?
) : Serializable
