/*
 * Defines the app's single Room database for china_area. On first open it is copied from a bundled
 * asset, so the area rows are already there. Callers get it through getDatabase, which returns the
 * cached INSTANCE or builds one while holding the companion's lock.
 */
package com.vallalio.weather.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ChinaAreaEntity::class],
    version = 1,
    exportSchema = false
)
abstract class ChinaAreaDatabase : RoomDatabase() {

    abstract fun chinaAreaDao(): ChinaAreaDao

    companion object {

        @Volatile
        private var INSTANCE: ChinaAreaDatabase? = null

        fun getDatabase(context: Context): ChinaAreaDatabase {

            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps an Activity from being held by the database.
                // createFromAsset copies the asset only when no database file with this name
                // exists yet.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ChinaAreaDatabase::class.java,
                    DATABASE_NAME
                ).createFromAsset("database/city_list_2023.db").build()
                INSTANCE = instance
                instance
            }
        }

        val DATABASE_NAME = "city_list"
    }

}
