/*
 * Holds a service entry's type, res and name; as a plain class, equality is by reference.
 */
package com.vallalio.weather.data.model.bean

class WeatherServicesBean(
    var type: Int,
    var res: Int,
    var name: String
)
