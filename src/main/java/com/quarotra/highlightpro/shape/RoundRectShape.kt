/*
 * Turns the highlight rectangle into a rounded-rectangle path each time the rectangle is set.
 */
package com.quarotra.highlightpro.shape

import android.graphics.Path
import android.graphics.RectF

/**
 * 一个圆角矩形的实例
 */
class RoundRectShape(
    private val radiusX: Float, private val radiusY: Float, blurRadius: Float,
) : HighlightShape(blurRadius) {
    override fun setRect(rectF: RectF) {
        super.setRect(rectF)
        getRect()?.run {
            // Reset first, so repeated setRect calls replace the previous outline instead of
            // adding another one to the path.
            getPath().reset()
            getPath().addRoundRect(this, radiusX, radiusY, Path.Direction.CW)
        }
    }

}
