/*
 * Room database holding only the add_city table, opened lazily through getDatabase and cached in a
 * companion field.
 */
package com.vallalio.weather.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CityEntity::class], version = 1, exportSchema = false)
abstract class CityDatabase : RoomDatabase() {
    abstract fun cityDao(): CityDao
    companion object {
        val DATABASE_NAME = "add_city_list"
        @Volatile
        private var INSTANCE: CityDatabase? = null

        fun getDatabase(context: Context): CityDatabase {
            // Returns the cached instance when one is set, and otherwise builds it under the
            // companion's lock from the application context, so that no Activity context is kept
            // alive.
            return INSTANCE ?: synchronized(this) {
                Room
                    .databaseBuilder(
                        context.applicationContext
                        , CityDatabase::class.java
                        , DATABASE_NAME
                    ).build()
                    .also {
                        INSTANCE = it

                    }
            }
        }
    }
}
