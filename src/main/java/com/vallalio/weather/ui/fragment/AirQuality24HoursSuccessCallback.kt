package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog

class AirQuality24HoursSuccessCallback(
    private val fragment: CurrentWeatherFragment
) : () -> Unit {
    /**
     * Logs success; the aqi read below discards its result and yields null on missing data.
     */
    override fun invoke() {
        YLog.i("CurrentWeatherFragment---", "getAirQuality24Hours success")
        // firstOrNull() yields null if weatherInfos is a non-null empty list.
        fragment.getAirQualityModel().airQuality24Hours.value?.weatherInfos?.firstOrNull()?.aqi
    }
}
