/*
 * Describes one location with its region names, coordinates and time-zone data, all kept as
 * strings.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Every field defaults to an empty string, so a no-argument constructor exists; equality compares
 * all thirteen fields.
 */
data class Location(
    var adm1: String = "",
    var adm2: String = "",
    var country: String = "",
    var fxLink: String = "",
    var id: String = "",
    var isDst: String = "",
    var lat: String = "",
    var lon: String = "",
    var name: String = "",
    var rank: String = "",
    var type: String = "",
    var tz: String = "",
    var utcOffset: String = ""
):Serializable
