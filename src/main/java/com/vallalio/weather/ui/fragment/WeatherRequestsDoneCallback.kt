/*
 * Logs that all requests have finished; both success flags are ignored, so the log is the same
 * whatever the outcome.
 */
package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

class WeatherRequestsDoneCallback : (Boolean, Boolean) -> Unit {
    override fun invoke(isWeatherRequestSuccess: Boolean, isAirQualityRequestSuccess: Boolean) {
        YLog.i("CurrentWeatherFragment---", "Observable.zip invoke() 所有接口请求均已完成")
    }
}
