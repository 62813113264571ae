/*
 * Logs a failed 24-hour air-quality request; takes no arguments, returns nothing.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

object AirQuality24HoursFailCallback : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "getAirQuality24Hours fail")
    }
}
