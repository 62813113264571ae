/*
 * Logs a failed fifteen-day request, then runs the optional fail callback if present.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

class FifteenDayFailCallback(
    private val fail: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "get15DayData fail")
        fail?.invoke()
    }
}
