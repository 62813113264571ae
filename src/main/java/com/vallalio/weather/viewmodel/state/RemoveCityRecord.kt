/*
 * Returns a block that logs the city and deletes that CityEntity through the city DAO. The
 * deletion runs only when the returned lambda is invoked, and the safe calls skip it when the
 * database or DAO is null.
 */
package com.vallalio.weather.viewmodel.state

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity

object RemoveCityRecord {
    operator fun invoke(
        model: AddCityViewModel,
        city: CityEntity
    ): () -> Unit {
        return {
            LogUtils.d(model.logTag, "removeCity city = $city")
            val context = Utils.getApp()
            val cityDb = CityDatabase.getDatabase(context)
            cityDb?.cityDao()?.removeCity(city)
        }
    }
}
