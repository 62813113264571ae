/*
 * Logs a failed current air-quality request, then runs the wrapped callback, so the log line
 * always comes first.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

class CurrentAirQualityFailCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "getCurrentAirQuality fail")
        callback.invoke()
    }
}
