/*
 * Draws one column of a straight-line AQI chart. onMeasure derives the horizontal centre and a
 * pixels-per-unit density from the view height. onDraw shifts the origin to that centre, marks the
 * current point at baseY with an image and dot, and joins it with straight lines to the left and
 * right edges. Each edge end sits halfway between baseY and the Y that computeEndPoints gives for
 * the neighbour's max, and no line is drawn toward a side whose neighbour is null.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Pair
import android.view.View

import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils.dp2px
import com.vallaria.common.utils.YDisplayUtils.sp2px

class AirQualityChartStraightLine @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Together with minAqi, this fixes baseY through (rangeMaxTemp - minAqi) * density +
     * edgePadding + textHeight. While the two are equal, baseY is just edgePadding + textHeight.
     */
    private var rangeMaxTemp = 0
    private var minAqi = 0
    private var centerX = 0f
    private var viewHeight = 0f
    private var usableHeight = 0
    // Equal range ends (here both stay 0) count as a range of 1, as in
    // AirQualityChartCurve, so density stays finite.
    private var tempDiff = 1
    /**
     * Pixels per value unit, set only in onMeasure.
     */
    private var density = 0f

    private var edgePadding = dp2px(context, 0f)

    private var previousItem: AirQuality7DayAQI? = null
    private var nextItem: AirQuality7DayAQI? = null
    private var bitmapPaint: Paint
    private var textPaint: Paint
    private var textHeight = 0
    private var orangeLinePaint: Paint
    private var blueLinePaint: Paint
    private var pointRadius = 0f
    private var pointBitmap: Bitmap? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: rangeMaxTemp 100, minAqi 60, density 3, edgePadding 0 and textHeight 16 give
        // baseY = 40 * 3 + 16 = 136.
        canvas.translate(centerX, 0f)
        //Y值 =（区间最大值 - 当前最小值）* 平均密度 + 上padding值 + 字符所占的高度
        var baseY =
            ((rangeMaxTemp - minAqi) * density + edgePadding + textHeight).toInt()

        //先画最低值对应的Y值的点
        pointBitmap?.let {
           var point = it
            canvas.drawBitmap(
                point, -point.width.toFloat() / 2, baseY.toFloat() - point.height / 2,
                bitmapPaint
            )
        }
        // The dot is drawn whether or not the bitmap decoded.
        canvas.drawCircle(
            0f, baseY.toFloat(), pointRadius, blueLinePaint
        )

        //有上一项数据时, 从左边界(上一项与当前点的中间高度)连线到当前点
        if (previousItem != null) {
            // The edge height averages baseY with the previous item's max Y; for example, baseY
            // 136 and a neighbour Y of 100 give 118.
            val first = previousItem?.let { computeEndPoints(it).first }  ?: 0
            canvas.drawLine(
                -centerX, (first + baseY) / 2F, 0f, baseY.toFloat(), blueLinePaint
            )
        }


        //有下一项数据时, 从当前点连线到右边界(下一项与当前点的中间高度)
        if (nextItem != null) {
            // Same midpoint rule toward the next item, so the segment rises when the next max maps
            // to a smaller Y.
            val first = nextItem?.let { computeEndPoints(it).first }  ?: 0
            canvas.drawLine(
                0f,baseY.toFloat(), centerX,(first + baseY) / 2F, blueLinePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //就是布局的x中心点.后面的曲线都是基于这个点
        centerX = measuredWidth / 2f
        // Example: height 232, edgePadding 0, textHeight 16 and tempDiff 1 give usableHeight 200
        // and density 200.
        viewHeight = measuredHeight.toFloat()
        //可用高度 = View的高 - 上下padding - 上下文字的高度
        usableHeight = (viewHeight - this.edgePadding * 2 - this.textHeight * 2).toInt()
        //每一个单位的数值占用的y值
        this.density = usableHeight.toFloat() / tempDiff.toFloat()
    }

    /**
     * 计算某一项数据的最高值和最低值对应的Y值
     * Y值 = （区间最大值 - 该项的值）* 平均密度 + 上padding值 + 字符所占的高度
     * @param aQI 某一天的空气质量数据
     * @return 该项最高值和最低值的Y值
     */
    private fun computeEndPoints(aQI: AirQuality7DayAQI): Pair<Int, Int> {
        val maxY0 = rangeMaxTemp
        // A null max or min counts as 0, which maps to the bottom of the range when the range
        // starts at 0.
        val max0y = ((maxY0 - (aQI.max ?: 0)) * density + edgePadding + textHeight).toInt()

        val minY0 = rangeMaxTemp
        val min0y = ((minY0 - (aQI.min ?: 0)) * density + edgePadding + textHeight).toInt()

        return Pair(max0y, min0y)
    }


    init {

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = sp2px(context, 12f).toFloat()
        textPaint.color = resources.getColor(R.color.color_666)
        // onDraw draws no text, so textPaint serves only to size the textHeight margins.
        textHeight = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toInt()


        val lineWidth = dp2px(2f)
        orangeLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        orangeLinePaint.strokeWidth = lineWidth.toFloat()
        orangeLinePaint.strokeCap = Paint.Cap.SQUARE
        orangeLinePaint.strokeWidth = dp2px(1f).toFloat()
        orangeLinePaint.color = Color.parseColor("#FCC089")

        blueLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        blueLinePaint.strokeWidth = lineWidth.toFloat()
        blueLinePaint.strokeCap = Paint.Cap.SQUARE
        // This later 1 dp width replaces lineWidth. drawLine ignores the default FILL style, and
        // drawCircle with FILL gives a solid dot.
        blueLinePaint.strokeWidth = dp2px(1f).toFloat()
        blueLinePaint.color = Color.parseColor("#5BCDFA")
        pointRadius = dp2px(2f).toFloat()

        pointBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_forecast_chart_point)
    }



    }
