/*
 * Room entity for a saved city in add_city, with its area, city and ad codes and address text, and
 * Serializable for Java serialization.
 */
package com.vallalio.weather.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "add_city")
data class CityEntity(
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0,
    @ColumnInfo
    var areaId: Int = 0,
    @ColumnInfo
    var cityId: Int = 0,
    @ColumnInfo
    var adCode: Int = 0,
    @ColumnInfo
    var provice: String? = "",
    @ColumnInfo
    var district: String? = "",
    @ColumnInfo
    var city: String? = "",
    @ColumnInfo
    var fullAddress: String? = "",
    @ColumnInfo
    var isLocation: Int = 0,

    ) : Serializable
