/*
 * Logs a failed minute-level weather request; takes no arguments, returns nothing.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

object WeatherMinuteFailCallback : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "getWeatherMinute 天气分钟 回调 fail")
    }
}
