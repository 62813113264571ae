/*
 * Logs a failed current-weather request and reports it to an optional two-flag callback.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

class CurrentWeatherFailCallback(
    private val currentWeatherCallback: ((Boolean, Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData false")
        // With a null callback the failure is only logged; otherwise both flags arrive as false.
        currentWeatherCallback?.invoke(false, false)
    }
}
