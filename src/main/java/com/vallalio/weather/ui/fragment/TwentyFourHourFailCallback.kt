/*
 * Logs a failed 24-hour weather request; no other action is taken.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

object TwentyFourHourFailCallback : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "get24ThWeatherData fail")
    }
}
