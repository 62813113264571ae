/*
 * Draws a highlight outline in white with an optional blur, filling whatever path a subclass
 * builds from the rectangle passed to setRect.
 */
package com.quarotra.highlightpro.shape

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Highlight的形状
 */
open class HighlightShape(
    private val blurRadius: Float
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        color = Color.WHITE
        if (blurRadius > 0) {
            // A solid blur is used only for a positive radius; with zero or a negative radius the
            // paint has no mask filter.
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
        }
    }

    private var rect: RectF? = null

    /**
     * The base class never adds to this path, so it stays empty unless a subclass fills it.
     */
    private val pathLazy by lazy { Path() }

    fun draw(canvas: Canvas) {
        val rect = this.rect
        // Nothing is drawn until a non-empty rectangle has been set.
        if (rect != null && !rect.isEmpty) {
            canvas.drawPath(getPath(), paint)
        }
    }

    protected fun getRect() = rect
     open fun setRect(rectF: RectF){
        this.rect = rectF
    }
    fun getPath() = pathLazy
}
