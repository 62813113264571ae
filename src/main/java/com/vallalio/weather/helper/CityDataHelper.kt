/*
 * Picks one display string for a saved city and keeps a single shared helper, created lazily on
 * first getInstance call. Both address methods use the same fallback chain on their own entity
 * type. A null entity gives null. An entity whose fields are all null or empty gives whatever the
 * province holds, so callers can still receive null or "".
 */
package com.vallalio.weather.helper

import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.database.WeatherCityEntity

class CityDataHelper {

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build and share one
         * instance.
         */
        private val instance: Lazy<CityDataHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CityDataHelper()
        }

        fun getInstance() = instance.value
    }

    // Falls back to city, then district, then province when the previous value is empty
    fun getDisplayAddress(cityEntity: CityEntity?): String? {
        if (null == cityEntity) {
            return null
        }
        var displayAddress = cityEntity.fullAddress
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.city
        }
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.district
        }
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.provice
        }
        return displayAddress
    }

    /**
     * Same fallback as getDisplayAddress, applied to WeatherCityEntity; e.g. empty fullAddress and
     * null city return district.
     */
    fun getWeatherCityDisplayAddress(cityEntity: WeatherCityEntity?): String? {
        if (null == cityEntity) {
            return null
        }
        var displayAddress = cityEntity.fullAddress
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.city
        }
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.district
        }
        if (displayAddress.isNullOrEmpty()) {
            displayAddress = cityEntity.provice
        }
        return displayAddress
    }
}
