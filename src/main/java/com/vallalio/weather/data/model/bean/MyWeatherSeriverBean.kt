package com.vallalio.weather.data.model.bean

/**
 * One entry of the Me page's service menu; type is what a click reports.
 */
data class MyWeatherSeriverBean(
    var icon: Int,
    var name: String,
    var type: Int
)
