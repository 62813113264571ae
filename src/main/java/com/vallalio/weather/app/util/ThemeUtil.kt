/*
 * Supplies the primary color and theme mode from stored settings.
 */
package com.vallalio.weather.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.tencent.mmkv.MMKV
import com.zenvora.qqtq.R

object ThemeUtil {
    fun getPrimaryColor(context: Context): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val color = sp.getInt("color", defaultColor)
        // A stored 0 is returned as is. Any other color that is not fully opaque, e.g. 0x80FF0000,
        // falls back to colorPrimary.
        return if (color == 0) color else if (Color.alpha(color) != 255) defaultColor else color
    }

    /**
     * Opens MMKV directly without MMKVInitializer, so MMKV must already be initialized.
     */
    fun getThemeMode(): Int {
        return MMKV.mmkvWithID("app").decodeInt("mode", 2)
    }

    fun getColorStateList(context: Context): ColorStateList {
        // One empty state set matches every state, so the list holds a single color.
        val states = arrayOf(IntArray(0))
        val colors = intArrayOf(
                getPrimaryColor(context)
        )
        return ColorStateList(states, colors)
    }

}
