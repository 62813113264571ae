/*
 * Room entity for rows of the i18n_city table, keyed by a caller-assigned id and indexed on
 * cityId. It holds city, county and area names in several spellings, each nullable and defaulting
 * to an empty string.
 */
package com.vallalio.weather.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is false, every insert must supply id, and a repeated id conflicts. The
 * cityId index serves lookups on that column.
 */
@Entity(tableName = "i18n_city", indices = [Index(name = "index_cityId", value = ["cityId"])])
data class GlobalAreaEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo
    var id: Int = 0,
    @ColumnInfo
    var cityId: Int? = 0,
    @ColumnInfo
    var city: String? = "",
    @ColumnInfo
    var cityEng: String? = "",
    @ColumnInfo
    var cityPinyin: String? = "",
    @ColumnInfo
    var cityPy: String? = "",
    @ColumnInfo
    var county: String? = "",
    @ColumnInfo
    var countyEng: String? = "",
    @ColumnInfo
    var countyPy: String? = "",
    @ColumnInfo
    var area: String? = "",
    @ColumnInfo
    var areaEng: String? = ""
)
