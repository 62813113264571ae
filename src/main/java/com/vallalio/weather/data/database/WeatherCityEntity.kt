/*
 * Room entity for china_city, keyed by a caller-supplied cityId. fullAddress is @Ignore, so it is
 * never stored or loaded and lives only in memory.
 */
package com.vallalio.weather.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "china_city")
data class WeatherCityEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo
    var cityId: Int = 0,
    @ColumnInfo
    var adCode: Int = 0,
    @ColumnInfo
    var provice: String = "",
    @ColumnInfo
    var district: String = "",
    @ColumnInfo
    var city: String = "",
    @Ignore
    var fullAddress: String? = ""
)
