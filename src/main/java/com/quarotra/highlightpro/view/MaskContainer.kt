package com.quarotra.highlightpro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quarotra.highlightpro.model.HighlightStep

/**
 * 高亮引导的遮罩层：铺满根布局的半透明蒙层，挖空每一步的高亮区域
 */
class MaskContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var rootWidth = 0
    private var rootHeight = 0
    private var steps: List<HighlightStep> = emptyList()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setRootWidth(width: Int) {
        rootWidth = width
    }

    fun setRootHeight(height: Int) {
        rootHeight = height
    }

    fun setHighLightParameters(steps: List<HighlightStep>) {
        this.steps = steps
        removeAllViews()
        steps.forEach { step ->
            step.highlightShape?.setRect(step.rect)
            step.tipView?.let { addView(it) }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(MASK_COLOR)
        steps.forEach { step -> step.highlightShape?.let { canvas.drawRect(step.rect, clearPaint); it.draw(canvas) } }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (rootWidth > 0 && rootHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rootHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private val MASK_COLOR = Color.parseColor("#99000000")
    }
}
