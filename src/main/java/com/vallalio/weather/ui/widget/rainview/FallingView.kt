package com.vallalio.weather.ui.widget.rainview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.vallalio.weather.ui.widget.LineAnimView

/**
 * Falling rain/snow layer over the weather background: draws a LineAnimView frame on every pass
 * and asks for the next frame while it is shown.
 */
class FallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineAnim = LineAnimView()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lineAnim.draw(canvas)
        if (isShown) {
            postInvalidateOnAnimation()
        }
    }
}
