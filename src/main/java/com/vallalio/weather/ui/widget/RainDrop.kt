package com.vallalio.weather.ui.widget

import android.graphics.PointF

/**
 * One falling rain line, from start to end; LineAnimView lays them out in columns (xOffset) or
 * at random x.
 */
class RainDrop(private val start: PointF, private val end: PointF) {
    private var minLength = 0f
    private var xOffset = 0f
    private var randomX = false

    fun setMinLength(minLength: Float) {
        this.minLength = minLength
    }

    fun setXOffset(xOffset: Float) {
        this.xOffset = xOffset
    }

    fun setRandomX(randomX: Boolean) {
        this.randomX = randomX
    }
}
