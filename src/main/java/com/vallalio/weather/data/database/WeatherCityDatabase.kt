/*
 * Room database whose only table is china_city, shared through a lazily built process-wide
 * instance. On first creation, Room copies the bundled asset file into the database named
 * DATABASE_NAME. Later opens reuse that copy. Version 1 is declared, with no migrations.
 */
package com.vallalio.weather.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        WeatherCityEntity::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class WeatherCityDatabase : RoomDatabase() {
    abstract fun weatherCityDao(): WeatherCityDao

    companion object {

        val DATABASE_NAME = "weather_city_list"

        @Volatile
        private var INSTANCE: WeatherCityDatabase? = null
        fun getDatabase(context: Context): WeatherCityDatabase {
            // Returns the cached instance without locking. Otherwise it builds one while holding
            // the companion's lock.
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the singleton from holding on to an Activity.
                val instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        WeatherCityDatabase::class.java,
                        DATABASE_NAME
                    )
                        .createFromAsset("database/weather_city_list_2023.db")
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }

}
