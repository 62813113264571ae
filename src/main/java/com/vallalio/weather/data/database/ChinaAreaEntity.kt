/*
 * Maps one row of the china_area table to an area whose province, city and county ids and level
 * place it in a hierarchy, with indexes backing lookups by each of these.
 */
package com.vallalio.weather.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "china_area",
    indices = [Index(value = ["cityId"], name = "cityId"),
        Index(value = ["countyId"], name = "countyId"),
        Index(value = ["areaId", "level"], name = "index_areaIdLevel"),
        Index(value = ["level"], name = "level"),
        Index(value = ["provinceId"], name = "provinceId")]
)
data class ChinaAreaEntity(
    @ColumnInfo
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    @ColumnInfo
    var areaId: Int = 0,
    @ColumnInfo
    var areaType: Int = 0,
    @ColumnInfo
    var level: Int = 0,
    @ColumnInfo
    var name: String? = "",
    @ColumnInfo
    var pinyin: String? = "",
    @ColumnInfo
    var py: String? = "",
    @ColumnInfo
    var fullName: String? = "",
    @ColumnInfo
    var fullNamePinyin: String? = "",
    @ColumnInfo
    var fullNamePy: String? = "",
    @ColumnInfo
    var provinceId: Int = 0,
    @ColumnInfo
    var cityId: Int = 0,
    @ColumnInfo
    var countyId: Int = 0,
    @ColumnInfo
    var rename: String? = "",
    @Ignore
    var weatherCityId: Int = 0
)
