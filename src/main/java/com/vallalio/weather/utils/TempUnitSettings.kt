package com.vallalio.weather.utils

import androidx.preference.PreferenceManager
import com.vallalio.weather.app.YoYoApplication

/**
 * Read once when the file is first loaded, using key "unit" and the default "she". Later
 * preference changes need a reassignment here.
 */
@JvmField
var unit: String? = PreferenceManager.getDefaultSharedPreferences(
    YoYoApplication.getInstance().applicationContext
).getString("unit", "she")
