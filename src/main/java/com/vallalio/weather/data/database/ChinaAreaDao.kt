/*
 * A Room DAO over the prefilled china_area table, used to list, search and look up places and to
 * write rows back. Reads filter on areaType and level to choose a tier, and on provinceId, cityId
 * or countyId to step down the hierarchy. Every read uses SELECT DISTINCT.
 */
package com.vallalio.weather.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChinaAreaDao {
    @Query("SELECT DISTINCT * FROM china_area WHERE areaType = 0")
    fun getAllCity(): List<ChinaAreaEntity>?

    /**
     * 搜索城市列表
     */
    @Query(
        "SELECT DISTINCT * FROM china_area WHERE pinyin = :keywords " +
                "or py = :keywords or fullName like '%' || :keywords || '%' or fullNamePy = :keywords or name like '%' || :keywords || '%'"
    )
    /**
     * Matches rows whose pinyin, py or fullNamePy equals the keywords exactly, or whose fullName
     * or name contains them; for example, "京" matches any name containing that character. An empty
     * string turns the like patterns into '%%', which matches every row with a non-null name.
     */
    fun searchCity(keywords: String): List<ChinaAreaEntity>?

    /**
     * 获取城市列表
     */
    @Query("SELECT DISTINCT * FROM china_area WHERE provinceId = :provinceId and areaType = 2 and level = 1")
    fun getCityByProvinceId(provinceId: Int?): List<ChinaAreaEntity>?

    @Query("SELECT DISTINCT * FROM china_area WHERE cityId = :cityId and areaType = 2 and level = 2")
    fun getCityByCityId(cityId: Int?): List<ChinaAreaEntity>

    @Query("SELECT DISTINCT * FROM china_area WHERE countyId = :countyId and areaType = 3")
    fun getCityByCountyId(countyId: Int?): List<ChinaAreaEntity>?

    @Query("SELECT DISTINCT * FROM china_area WHERE areaId = :areaId limit 1")
    fun getCity(areaId: Int): ChinaAreaEntity?

    @Query(
        "SELECT DISTINCT * FROM china_area WHERE level = 1 AND areaType = 2 AND " +
                "name in ('北京','上海','广州','深圳','南京','杭州','武汉', '重庆')"
    )
    /**
     * Returns only those of the eight named cities that are stored as level 1, areaType 2. The
     * query sets no ORDER BY.
     */
    fun getTopCity(): List<ChinaAreaEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ChinaAreaEntity>)

    /**
     * REPLACE removes any conflicting row before inserting. The returned Long is the new row's
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ChinaAreaEntity): Long

    @Update
    fun update(entity: ChinaAreaEntity)

    @Delete
    fun delete(entity: ChinaAreaEntity)
}
