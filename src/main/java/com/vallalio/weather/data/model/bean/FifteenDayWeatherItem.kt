/*
 * Holds one forecast day split into morning and afternoon halves. It is serializable and can be
 * used as a multi-item list entry through itemType. maxTemperature and minTemperature combine the
 * two halves into one range for the day.
 */
package com.vallalio.weather.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

class FifteenDayWeatherItem(

    var weatherAm: String? = null,
    var weatherIndexAm: String? = null,
    var weatherPm: String? = null,
    var weatherIndexPm: String? = null,
    var temperatureAm: Double? = null,
    var temperatureMinAm: Double? = null,
    var temperatureMaxAm: Double? = null,
    var temperaturePm: Double? = null,
    var temperatureMinPm: Double? = null,
    var temperatureMaxPm: Double? = null,
    var windDirectionAm: Double? = null,
    var windDirectionPm: Double? = null,
    var windSpeedAm: Double? = null,
    var windSpeedPm: Double? = null,
    var sunriseSunset: String? = null,
    var uvi: String? = null,
    var pop: String? = null,
    var forecastTime: String? = null,
    var weekIndex: Int? = null,
    var isSelect: Boolean? = false,
    var isToday: Boolean? = false,
    var isEmptyData: Boolean? = false,
    var cloudRate: String? = null,
    var humidity: String? = null,
    var visibility: String? = null,
    var address: String? = null,
    override var itemType: Int = 0,
    var airQuality7DayAQI: AirQuality7DayAQI? = null,

    ) : Serializable, MultiItemEntity {

    //合并ma/pm  最高温度
    val maxTemperature: Double? get() {

        // If either half is missing, the other half is returned unchanged, so the result is null
        // only when both are null.
        if (temperatureMaxPm == null) {
            return temperatureMaxAm
        }

        if (temperatureMaxAm == null) {
            return temperatureMaxPm
        }

        // With both halves present, the larger wins: for example, am 21.0 and pm 25.5 give 25.5.
        return max(temperatureMaxPm!!, temperatureMaxAm!!)
    }

    //合并ma/pm  最低温度
    val minTemperature: Double? get() {
        // Uses the same fallback as the maximum, but checks the morning value first.
        if (temperatureMinAm == null) {
            return temperatureMinPm
        }

        if (temperatureMinPm == null) {
            return temperatureMinAm
        }

        // With both halves present, the smaller wins: for example, am 12.0 and pm 14.5 give 12.0.
        return min(temperatureMinPm!!, temperatureMinAm!!)
    }

}
