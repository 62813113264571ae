/*
 * Room queries on the add_city table of saved cities, whose list read puts rows with isLocation
 * set first and then newer ids first.
 */
package com.vallalio.weather.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CityDao {
    @Insert
    fun addCity(cityEntity: CityEntity)

    @Query("DELETE FROM add_city")
    fun deleteAllData()

    @Insert
    fun insertAll(city : List<CityEntity>)


    @Query("SELECT * FROM add_city order by isLocation desc,id desc")
    fun getAllCity(): List<CityEntity>

    /**
     * Deletes every row with this areaId, not just one.
     */
    @Query("delete from add_city where areaId=:areaId")
    fun removeCity(areaId: Int)

    @Delete
    fun removeCity(city: CityEntity)

    @Query("delete from add_city where isLocation= 1")
    fun removeLocationCity()


}
