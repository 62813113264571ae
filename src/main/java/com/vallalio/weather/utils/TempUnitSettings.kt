package com.vallalio.weather.utils

import androidx.preference.PreferenceManager
import com.vallalio.weather.app.YoYoApplication

/**
 * Read once when the object is first loaded, using key "unit" and the default "she". Later
 * preference changes need a reassignment here.
 */
object TempUnitSettings {
@JvmField
var unitTag: String? = PreferenceManager.getDefaultSharedPreferences(
    YoYoApplication.getInstance().applicationContext
).getString("unit", "she")
}
