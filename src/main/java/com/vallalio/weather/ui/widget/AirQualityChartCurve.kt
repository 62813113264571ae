/*
 * Draws one day's column of a smoothed AQI chart that sits beside its neighbouring columns.
 * setData stores the value range, the current item and its neighbours, onMeasure turns the view
 * height into a pixels-per-unit density, and onDraw moves the origin to the horizontal centre.
 * onDraw then maps the current max to a Y and traces a cubic Bézier across the column, adding a
 * marker image, dot and label. Each column edge sits at the average of the two adjacent points'
 * Ys, so neighbouring columns join only when all get the same maxTemp and height. With neither
 * neighbour set, nothing is drawn.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Pair
import android.view.View

import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils.dp2px
import com.vallaria.common.utils.YDisplayUtils.sp2px
import com.vallaria.common.utils.YLog

class AirQualityChartCurve  @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)  {
    /**
     * Top of the value range: a value equal to it maps to Y = edgePadding + textHeight, and each
     * unit below it moves the point down by density pixels.
     */
    private var rangeMaxTemp = 0
    private var minAqi = 0
    private var maxAqi = 0
    /**
     * Half the measured width; onDraw translates the canvas by it, so x = 0 is the current point
     * and -centerX and centerX are the column edges.
     */
    private var centerX = 0f
    private var viewHeight = 0f
    private var tempDiff = 0
    /**
     * Vertical span between the Ys of the range's max and min: the height minus two edge paddings
     * and two text heights.
     */
    private var usableHeight = 0
    private var maxTempTextWidth = 0
    /**
     * Pixels per value unit, equal to usableHeight / tempDiff and set in onMeasure and again in
     * setData once measured.
     */
    private var density = 0f
    private var pointRadius = 0f
    private var previousItem: AirQuality7DayAQI? = null
    private var nextItem: AirQuality7DayAQI? = null
    /**
     * Reset and rebuilt by whichever onDraw branch runs, then handed to pathMeasure to find the
     * curve's midpoint.
     */
    private val path = Path()

    private var minTempText = ""
    private var maxTempText = ""

    private var textOffset = dp2px(0f)
    private var edgePadding = dp2px(context, 0f)
    private var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxTextPaint: Paint
    private var textHeight = 0
    private var minTextPaint: Paint
    private var maxLinePaint:Paint?=null;
    private var maxPointPaint:Paint?=null;
    private var minLinePaint:Paint?=null;
    private var minPointPaint:Paint?=null;
    private var strokePaint:Paint?=null;
    private var pointBitmap: Bitmap? = null

    /**
     * Two-element output array for getPosTan: index 0 receives x and index 1 receives y.
     */
    private var positionBuffer: FloatArray? = null
    private var pathMeasure: PathMeasure? = null


    // 返回该项最高值和最低值对应的Y值
    private fun computeEndPoints(t: AirQuality7DayAQI): Pair<Int, Int> {
        YLog.i(
            "TempChart---", (("getEnds mDensity:"
                    + density) + " , mRangeMaxTemp:" + rangeMaxTemp) + ", mUsableHeight:" + usableHeight
                    + ", mTempDiff:" + tempDiff
        )
        val maxY0 = rangeMaxTemp
        val max0y = ((maxY0 - (t.max ?: 0)) * density + edgePadding + textHeight).toInt()
        val minY0 = rangeMaxTemp
        val min0y = ((minY0 - (t.min ?: 0)) * density + edgePadding + textHeight).toInt()

        return Pair(max0y, min0y)
    }

    /**
     * maxTemp and minTemp bound the value range used by the Y mapping. Only the current item's max
     * is plotted, and its label text and width are prepared here so onDraw does no measuring.
     */
    fun setData(
        minTemp: Int,
        maxTemp: Int,
        previous: AirQuality7DayAQI?,
        current: AirQuality7DayAQI,
        next: AirQuality7DayAQI?
    ) {
        YLog.i("TempChart---", "setData  minTemp:$minTemp, maxTemp:$maxTemp")
        rangeMaxTemp = maxTemp
        minAqi = current.min ?: 0
        maxAqi = current.max ?: 0

        previousItem = previous
        nextItem = next
        minTempText = minAqi.toString() + ""
        maxTempText = maxAqi.toString() + ""

        maxTextPaint.measureText(minTempText)
        // Pixel width of the label, halved in onDraw to centre the text on the marker.
        maxTempTextWidth = maxTextPaint.measureText(maxTempText).toInt()
        tempDiff = (maxTemp - minTemp).let { if (it == 0) 1 else it }
        if (this.usableHeight != 0) {
            // Only recomputed once measured; before the first measure usableHeight is 0 and
            // onMeasure sets density instead. If maxTemp equals minTemp, tempDiff is taken as 1
            // so density stays finite.
            density = usableHeight / tempDiff.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(centerX, 0f)
        // Y值 = (区间最大值(rangeMaxTemp) - 当前最大值(maxAqi))*平均密度+上padding值+字符所占的高度
        var maxY0 = rangeMaxTemp
        // Example: rangeMaxTemp 200, maxAqi 150, density 2, edgePadding 0 and textHeight 20 give
        // (200 - 150) * 2 + 0 + 20 = 120. Larger values give a smaller Y, nearer the top.
        var max0y = ((maxY0 - maxAqi) * density + edgePadding + textHeight).toInt()

        // 结果未使用, 只输出日志
        run {
            val previous = previousItem
            if (previous != null) {
                computeEndPoints(previous)
            }
        }
        run {
            val next = nextItem
            if (next != null) {
                computeEndPoints(next)
            }
        }
        // Both neighbours present: the curve runs edge to edge, starting and ending halfway
        // between this point's Y and each neighbour's max Y.
        run {
            val previous = previousItem
            val next = nextItem
            if (previous != null && next != null) {
                val compute0endPoints = computeEndPoints(previous)
                val compute0endPoints1 = computeEndPoints(next)
                path.reset()

                //起点: 左边界, 上一项与当前点的中间高度
                path.moveTo(
                    -centerX, (compute0endPoints.first + max0y) / 2f
                )
                //贝塞尔曲线的第一个控制点
                val fMaxY = max0y.toFloat()
                // Example: centerX 50 with previous Y 100, current Y 200 and next Y 240 gives
                // start (-50, 150), controls (-25, 175) and (25, 210), and end (50, 220). Each
                // control sits halfway in x toward the centre and halfway in y between an edge
                // height and the current Y.
                val x = (0f - centerX) / 2f
                val y =((compute0endPoints.first + max0y) /2f+ fMaxY ) /2f
                //贝塞尔曲线的第二个控制点
                val x1 =
                    (0f + centerX) /2f
                val y1 = (fMaxY + (compute0endPoints1.first + max0y) /2f) /2f
                //三次贝塞尔曲线, 终点: 右边界, 下一项与当前点的中间高度
                path.cubicTo(
                  x,
                    y,
                   x1,
                   y1,
                    centerX, (compute0endPoints1.first + max0y)/2f
                )
                minLinePaint?.let { canvas.drawPath(path, it) }


                //在曲线的中点画标记和数值
                pathMeasure?.setPath(path, false)
                // The marker goes at half the path's arc length, so it lies on the drawn curve,
                // which need not be at x = 0 when the two neighbour heights differ.
                pathMeasure?.let { measure ->
                    val length = measure.length
                    pathMeasure?.getPosTan(length / 2f, positionBuffer, null)
                    positionBuffer?.let { buffer ->
                        val x2 = buffer[0]
                        val y2 = buffer[1]
                        pointBitmap?.let { bitmap ->
                            canvas.drawBitmap(
                                bitmap, x2 - bitmap.width / 2f,
                                (y2 - bitmap.height / 2),
                                bitmapPaint
                            )


                            minPointPaint?.let { canvas.drawCircle(x2, y2, pointRadius, it) }
                            // The label's baseline sits at the marker's top edge plus textOffset,
                            // so the text appears above the marker, centred on x2.
                            canvas.drawText(maxTempText, x2 - maxTempTextWidth / 2, (y2 - bitmap.height / 2 + textOffset), maxTextPaint)
                        }
                    }
                }
            }
        }

        // No previous item: the curve starts at the current point and ends at the right edge's
        // shared height, so the marker sits at x = 0.
        run {
            val previous = previousItem
            if (previous == null) {
                val next = nextItem
                if (next != null) {
                    // Example: centerX 40, current Y 200 and next Y 120 give an edge height of
                    // 160, controls (20, 180) and (30, 170), and end (40, 160).
                    val endPoints = computeEndPoints(next)
                    //1.路径清空
                    path.reset()

                    //2.起点为当前点
                    path.moveTo(
                        0f, max0y.toFloat()
                    )
                    //3.三次贝塞尔曲线, 终点: 右边界, 下一项与当前点的中间高度
                    path.cubicTo(
                        (0 + centerX) / 2f, (max0y + (endPoints.first + max0y) / 2f) / 2f,
                        (centerX + (0 + centerX) / 2f) / 2f,
                        ((endPoints.first + max0y) / 2f + (max0y + (endPoints.first + max0y) / 2f) / 2f) / 2f,
                        centerX, (endPoints.first + max0y) / 2f
                    )
                    minLinePaint?.let { canvas.drawPath(path, it) }
                    pointBitmap?.let { bitmap ->
                        canvas.drawBitmap(
                            bitmap,
                            -bitmap.width.toFloat() / 2,
                            max0y.toFloat() - bitmap.height / 2, bitmapPaint
                        )
                        minPointPaint?.let { canvas.drawCircle(0f, max0y.toFloat(), pointRadius, it) }
                        // This branch labels with the grey minTextPaint, while the other two
                        // branches use maxTextPaint.
                        canvas.drawText(
                            maxTempText, -(maxTempTextWidth / 2).toFloat(),
                            max0y.toFloat() - bitmap.height / 2 + textOffset, minTextPaint
                        )
                    }
                }
            }
        }
        // No next item: the mirror case, with the curve running from the left edge's shared height
        // to the current point, which gets the marker.
        run {
            val previous = previousItem
            if (previous != null && nextItem == null) {
                // Example: centerX 40, previous Y 120 and current Y 200 give start (-40, 160),
                // controls (-20, 180) and (-30, 170), and end (0, 200).
                val endPoints1 = computeEndPoints(previous)
                path.reset()
                //起点: 左边界, 上一项与当前点的中间高度
                path.moveTo(
                    -centerX, (endPoints1.first + max0y) / 2f
                )
                //三次贝塞尔曲线, 终点为当前点
                path.cubicTo(
                    (0 - centerX) / 2f, ((endPoints1.first + max0y) / 2f + max0y) / 2f,
                    ((0 - centerX) / 2f - centerX) / 2f,
                    ((endPoints1.first + max0y) / 2f + ((endPoints1.first + max0y) / 2f + max0y) / 2f) / 2f,
                    0f, max0y.toFloat()
                )
                minLinePaint?.let { canvas.drawPath(path, it) }
                pointBitmap?.let { bitmap ->
                    canvas.drawBitmap(
                        bitmap,
                        -bitmap.width.toFloat() / 2,
                        max0y.toFloat() - bitmap.height / 2, bitmapPaint
                    )
                    minPointPaint?.let { canvas.drawCircle(0f, max0y.toFloat(), pointRadius, it) }

                    canvas.drawText(
                        maxTempText, -(maxTempTextWidth / 2).toFloat(),
                        max0y.toFloat() - bitmap.height / 2 + textOffset, maxTextPaint
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: height 300, edgePadding 0, textHeight 20 and tempDiff 130 give usableHeight 260
        // and density 2.
        centerX = measuredWidth / 2f
        viewHeight = measuredHeight.toFloat()
        //可用高度 = View的高 - 上下padding - 上下文字的高度, 即最大值和最小值两个点的Y的距离
        usableHeight =
            (viewHeight - this.edgePadding * 2- this.textHeight * 2).toInt()
        //density 每一个单位的数值占用多少像素
        this.density = usableHeight / tempDiff.toFloat()

    }

    init {
        maxTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = sp2px(context, 13f).toFloat()
            color = Color.parseColor("#333333")
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Full top-to-bottom font extent, reserved twice out of the height in onMeasure and added
        // to every Y.
        textHeight = (maxTextPaint.fontMetrics.bottom - maxTextPaint.fontMetrics.top).toInt()

        minTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = sp2px(context, 13f).toFloat()
            color = Color.parseColor("#999999")
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Overwrites the value taken from maxTextPaint; with the same size and typeface the result
        // is the same.
        textHeight = (minTextPaint.fontMetrics.bottom - minTextPaint.fontMetrics.top).toInt()

        maxLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maxLinePaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth =dp2px(1f).toFloat()
            color = Color.parseColor("#FF8514")
        }

        maxPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maxPointPaint?.apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#FF8514")
        }

        minLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        minLinePaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth =dp2px(1f).toFloat()
            color = Color.parseColor("#02B7FF")
        }

        minPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        minPointPaint?.apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#02B7FF")
        }

        pointRadius = dp2px(2F).toFloat()

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth =dp2px(1f).toFloat()
            color = Color.parseColor("#2196F3")
        }
        // decodeResource returns null when decoding fails. Every onDraw branch draws the dot and
        // label only inside the bitmap block, so only the line would then appear.
        pointBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_forecast_chart_point)
        positionBuffer  = FloatArray(2)

        pathMeasure  = PathMeasure()
    }

}
