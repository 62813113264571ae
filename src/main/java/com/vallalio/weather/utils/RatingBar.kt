package com.vallalio.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of five stars; touching a star sets the rating to its number and tells the listener.
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnStarChangeListener {
        /** fromUser is 1 when the change came from a touch. */
        fun onStarChange(rating: Float, fromUser: Int)
    }

    private val starCount = 5
    private val starSize = (28 * resources.displayMetrics.density)
    private val starGap = (8 * resources.displayMetrics.density)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC300") }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val path = Path()
    private var listener: OnStarChangeListener? = null

    var rating = 0f
        private set

    fun setOnStarChangeListener(listener: OnStarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (starSize * starCount + starGap * (starCount - 1)).toInt() + paddingLeft + paddingRight
        val height = starSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (starSize + starGap)
            star(left + starSize / 2, paddingTop + starSize / 2, starSize / 2)
            canvas.drawPath(path, if (i < rating) fillPaint else emptyPaint)
        }
    }

    private fun star(cx: Float, cy: Float, radius: Float) {
        path.reset()
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) radius else radius * 0.45f
            val angle = Math.PI / 5 * k - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val index = ((event.x - paddingLeft) / (starSize + starGap)).toInt().coerceIn(0, starCount - 1)
            val newRating = (index + 1).toFloat()
            if (newRating != rating) {
                rating = newRating
                invalidate()
                listener?.onStarChange(rating, 1)
            }
            return true
        }
        return super.onTouchEvent(event)
    }
}
