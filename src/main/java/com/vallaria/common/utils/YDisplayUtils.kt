/*
 * Converts between pixels, dp and sp using the display metrics of a Context or of the system, and
 * checks whether a view is on screen. Every method taking a nullable Context returns 0 when that
 * Context is null.
 */
package com.vallaria.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import com.blankj.utilcode.util.ScreenUtils

/**
 * @describe: 尺寸单位转换
 */
object YDisplayUtils {

    /**
     * 判断View是否在window的可视区域内
     */
    fun checkIsVisible(view: View?): Boolean {
        // The answer comes from getLocalVisibleRect, which is true when any part of the view is
        // visible. A null view or any exception gives false.
        try {
            view?.let {
                val width: Int = ScreenUtils.getScreenWidth()
                val height: Int = ScreenUtils.getScreenHeight()
                val rect = Rect(0, 0, width, height)
                val location = IntArray(2)
                it.getLocationInWindow(location)
                return it.getLocalVisibleRect(rect)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun convertPixelsToDp(context: Context?, pixels: Float): Float {
        if (context != null) {
            // densityDpi over 160 gives the dp scale: at 480 dpi, 30 px becomes 30 / 3 = 10 dp.
            // Unlike px2dp, this keeps the fraction.
            return pixels / (context.resources.displayMetrics.densityDpi / 160f)
        }
        return 0f
    }

    /**
     * Uses the system display metrics, so it needs no Context. Adding 0.5 before truncation rounds
     * positive values to the nearest whole number: 10 dp at density 2.75 is 27.5 + 0.5, giving 28
     * px.
     */
    fun dp2px(dp: Float): Int {
        val scale: Float = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun dp2px(context: Context?, dp: Float): Int {
        if (context != null) {
            val scale: Float = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }
        return 0
    }

    fun sp2px(context: Context?, sp: Float): Int {
        if (context != null) {
            // scaledDensity includes the user's font-size setting, so sp results change with that
            // setting while dp results do not.
            val fontScale: Float = context.resources.displayMetrics.scaledDensity
            return (sp * fontScale + 0.5f).toInt()
        }
        return 0
    }

    fun px2dp(context: Context?, px: Float): Int {
        if (context != null) {
            val scale: Float = context.resources.displayMetrics.density
            // Rounds like dp2px: 28 px at density 2.75 is about 10.18, and adding 0.5 then
            // truncating gives 10 dp.
            return (px / scale + 0.5f).toInt()
        }
        return 0
    }

    fun px2sp(context: Context?, px: Float): Int {
        if (context != null) {
            val fontScale: Float = context.resources.displayMetrics.scaledDensity
            return (px / fontScale + 0.5f).toInt()
        }
        return 0
    }
}
