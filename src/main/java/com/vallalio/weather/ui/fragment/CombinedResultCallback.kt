/*
 * Serves as the six-argument zip function over the home page's boolean request results; it only
 * logs that all six finished and ignores every flag.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

/**
 * Zip function of the six home-page requests: logs only; the flags are ignored, the work runs in
 * the subscriber's onComplete.
 */
class CombinedResultCallback : (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        weatherOk: Boolean, hoursOk: Boolean, aqi15DayOk: Boolean,
        warnOk: Boolean, minuteOk: Boolean, currentAqiOk: Boolean
    ) {
        YLog.i("LocalWeatherFragment---", "Observable.zip invoke() 所有接口请求均已完成")
    }
}
