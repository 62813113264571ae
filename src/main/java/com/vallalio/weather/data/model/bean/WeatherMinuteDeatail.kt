/*
 * Describes one minute-level forecast: its weather index and text, a description, the forecast
 * time and a list of rain intensities.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class WeatherMinuteDeatail(var weatherIndex: Int?,
                                 var weather: String?,
                                 var description: String?,
                                 var forecastTime: String?,
                                 var intensity: ArrayList<RainIntensity>?
) : Serializable {

}
