package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 *  十五日天气
 */
class FifteenDayWeatherBean (
    var weatherInfos: ArrayList<FifteenDayWeatherInfo>?
) : Serializable
