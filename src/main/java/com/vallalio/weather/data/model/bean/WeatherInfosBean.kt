/*
 * Groups one station's weather data in a single Serializable object: place names, update time,
 * current conditions, air quality, alerts, daily details and a minute forecast.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Every field is a nullable var, so readers must null-check each one and any holder may change it.
 */
data class WeatherInfosBean(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var addressName: String?,
    var updateTime: String?,
    var realTimeWeather: CurrentWeatherItem?,
    var realTimeAirQuality: CurrentAirQualityItem?,
    var alerts: List<WeatherWarnItem>?,
    var weather15dDetails: List<Weather15dDetailsBean>?,
    var minuteDetail: WeatherMinuteDeatail?
) : Serializable {

}
