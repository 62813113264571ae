/*
 * Builds two pairs of particle lists once, when the object is created, and each draw call paints
 * only the snowflake pair. The A lists hold 20 items pinned to evenly spaced x offsets across the
 * screen width. The B lists hold items flagged with setRandomX(true) and given no fixed offset.
 * RainDrop and SnowFlake do the per-item drawing, while this class only owns them and sets their
 * drawing order. draw needs a live Canvas, such as the one a view's onDraw receives.
 */
package com.vallalio.weather.ui.widget

import android.graphics.Canvas
import android.graphics.PointF

import com.blankj.utilcode.util.ScreenUtils

class LineAnimView {
    private val lineListA = ArrayList<RainDrop>()
    private val lineListB = ArrayList<RainDrop>()
    private val barListA = ArrayList<SnowFlake>()
    private val barListB = ArrayList<SnowFlake>()


    // 初始化 Lines 和 Bars
    init {
        initLines()
        initBars()
    }


    private fun initLines() {
        // One twentieth of ScreenUtils.getScreenWidth() is the gap between columns. For example, 1080 gives a gap of 54,
        // so the offsets run 0, 54, … 1026.
        val singleLength = (ScreenUtils.getScreenWidth() / 20)
        var startPoint = 0F
        repeat(20) { index ->
            val rainDrop = RainDrop(PointF(startPoint, 0F), PointF(startPoint, 0F))
            rainDrop.setMinLength(20f)
            rainDrop.setXOffset(startPoint)
            lineListA.add(rainDrop)
            startPoint += singleLength
        }

        repeat(10) { index ->
            val rainDrop = RainDrop(PointF(0F, 0F), PointF(0F, 0F))
            rainDrop.setRandomX(true)
            rainDrop.setMinLength(20f)
            lineListB.add(rainDrop)
        }
    }


    private fun initBars() {
        val singleLength = (ScreenUtils.getScreenWidth() / 20)
        var startPoint = 0F
        repeat(20) { index ->
            val snowFlake = SnowFlake(PointF(startPoint, 0F), PointF(startPoint, 0F))
            snowFlake.setXOffset(startPoint)
            snowFlake.setRadius(20f)
            barListA.add(snowFlake)
            startPoint += singleLength
        }

        repeat(20) { index ->
            val snowFlake = SnowFlake(PointF(0F, 0F), PointF(0F, 0F))
            snowFlake.setRandomX(true)
            snowFlake.setRadius(20f)
            barListB.add(snowFlake)
        }

    }

    /**
     * 绘制 Bars
     */
    fun draw(canvas: Canvas) {
        // Fixed-column flakes are drawn first, so where the random-x flakes in barListB overlap
        // them, barListB paints on top.
        for (flake in barListA)
            flake.draw(canvas)

        for (flake in barListB)
            flake.draw(canvas)
    }


}
