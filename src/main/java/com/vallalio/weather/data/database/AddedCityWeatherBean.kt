/*
 * A mutable data class for one added city. It holds area codes, address text, morning and
 * afternoon weather and temperature fields, and an optional YoYoAd with its AdConfigBean. Every
 * one of the nineteen properties has a default, so an instance can be built empty and filled in
 * later. Equality and copy cover all of them, including the ad objects.
 */
package com.vallalio.weather.data.database

import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallaria.ad.main.YoYoAd

data class AddedCityWeatherBean(
    var areaId: Int = 0,
    var adCode: Int = 0,
    var provice: String? = "",
    var district: String? = "",
    var city: String? = "",
    var fullAddress: String? = "",
    var isLocation: Int = 0,
    var weatherAm: String? = null,
    var weatherIndexAm: String? = null,
    var weatherPm: String? = null,
    var weatherIndexPm: String? = null,
    var temperatureAm: String? = null,
    var temperatureMax: Double? = null,
    var temperaturePm: String? = null,
    var temperatureMin: Double? = null,
    var yoyoAd: YoYoAd? = null,
    var adConfigBean: AdConfigBean? = null,
    var isRequestLocation: Int = 0,
    var isOpenSwipeLayout: Boolean = false
)
