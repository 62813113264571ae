/*
 * Read-only Room queries against china_city that return WeatherCityEntity rows. Name arguments
 * match as prefixes, since '%' is appended after the argument, while provice matches anywhere in
 * the column. Each single-row query ends in LIMIT 1, so when several rows match, SQLite's scan
 * order decides which one returns. None of the methods is suspend, so they block, and Room rejects
 * them on the main thread unless that is allowed.
 */
package com.vallalio.weather.data.database

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WeatherCityDao {

    /**
     * @param city 地级市
     */
    @Query("SELECT DISTINCT * FROM china_city WHERE city like :city || '%' limit 1")
    fun getCity(city: String): WeatherCityEntity


    /**
     * For example, the argument city 'Hang' matches 'Hangzhou'. A '%' or '_' inside an argument
     * also acts as a wildcard.
     */
    @Query("SELECT DISTINCT * FROM china_city WHERE district like :district || '%' And city like :city || '%' limit 1")
    fun getCity(district: String,city: String): WeatherCityEntity

    @Query("SELECT DISTINCT * FROM china_city WHERE provice like '%' || :provice || '%' And city like :city || '%' limit 1")
    fun getCity2(provice: String,city: String): WeatherCityEntity

    @Query("SELECT DISTINCT * FROM china_city WHERE provice like '%' || :provice || '%' And district like :district || '%' And city like :city || '%' limit 1")
    fun getCity(provice: String,district: String,city: String): WeatherCityEntity

    /**
     * Unlike the name lookups, adCode and cityId use exact equality.
     */
    @Query("SELECT DISTINCT * FROM china_city WHERE adCode = :adCode limit 1")
    fun getCityByAdCode(adCode: Int): WeatherCityEntity

    @Query("SELECT DISTINCT * FROM china_city WHERE cityId = :cityId limit 1")
    fun getCity(cityId: Int): WeatherCityEntity

    /**
     * @param provice 省/州/市
     * @param district 区县
     * @return 附近的城市列表
     */
    @Query("SELECT DISTINCT * FROM china_city WHERE provice = :provice And district = :district")
    fun getNearbyCityList(provice: String,district: String): List<WeatherCityEntity>
}
