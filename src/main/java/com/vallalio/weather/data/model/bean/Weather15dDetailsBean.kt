/*
 * Holds one forecast day as separate morning and afternoon readings plus selection, today and
 * empty-data flags, and serves as a multi-item list entry whose type the caller supplies. Two
 * computed properties merge the half-day extremes into one daily maximum and minimum.
 */
package com.vallalio.weather.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Every field except itemType defaults to null or false, so an entry can be built from itemType
 * alone.
 */
data class Weather15dDetailsBean(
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
    override val itemType: Int
) : Serializable, MultiItemEntity {
    // Falls back to whichever half-day value is present
    val maxTemperature: Double? get() {
        if (temperatureMaxPm == null) return temperatureMaxAm
        if (temperatureMaxAm == null) return temperatureMaxPm
        // With both halves present, Am 18.0 and Pm 24.5 give 24.5; the result is null only when
        // both are missing.
        return Math.max(temperatureMaxPm!!, temperatureMaxAm!!)
    }

    // Falls back to whichever half-day value is present
    val minTemperature: Double? get() {
        if (temperatureMinAm == null) return temperatureMinPm
        if (temperatureMinPm == null) return temperatureMinAm
        // Mirrors the maximum, so Am 12.0 and Pm 9.5 give 9.5.
        return Math.min(temperatureMinPm!!, temperatureMinAm!!)
    }
}
