package com.vallalio.weather.ui.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import kotlin.random.Random

/**
 * One falling snow flake: a dot of the given radius that drops a little on every draw and starts
 * again from the top once it has left the canvas. With randomX it takes a new random column each
 * time it starts, otherwise it keeps its xOffset.
 */
class SnowFlake(private val position: PointF, private val start: PointF) {
    private var xOffset = 0f
    private var radius = 0f
    private var randomX = false
    private var speed = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        alpha = 160
    }

    fun setXOffset(xOffset: Float) {
        this.xOffset = xOffset
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setRandomX(randomX: Boolean) {
        this.randomX = randomX
    }

    fun draw(canvas: Canvas) {
        if (speed == 0f || position.y - radius > canvas.height) {
            restart(canvas)
        }
        canvas.drawCircle(position.x, position.y, radius, paint)
        position.y += speed
    }

    private fun restart(canvas: Canvas) {
        position.x = if (randomX) Random.nextFloat() * canvas.width else xOffset
        // A new flake starts above the top edge at a random height, so the column does not fall in step.
        position.y = start.y - Random.nextFloat() * canvas.height
        speed = radius / 4 + Random.nextFloat() * radius / 2
    }
}
