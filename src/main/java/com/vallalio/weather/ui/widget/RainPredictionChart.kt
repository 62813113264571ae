/*
 * Draws one column of a continuous rain-intensity line. The column's own value sits at its
 * horizontal centre, and the curve runs to half-way values at its left and right edges, so charts
 * placed side by side form one line. setData stores the current, previous and next intensities
 * with the range maximum and spread. onMeasure turns the view height into usableHeight, and both
 * methods compute density (pixels per level), so whichever runs last leaves it current. onDraw
 * maps levels to y and picks one of three curve shapes by which neighbours exist, then marks the
 * current value with a bitmap and a dot.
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
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import com.vallalio.weather.data.model.bean.RainIntensity
import com.vallalio.weather.utils.TempConverter
import com.vallalio.weather.utils.TempUnitSettings
import com.zenvora.qqtq.R
import com.vallaria.common.utils.TempUnit
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class RainPredictionChart @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmapPaint: Paint? = null
    private var curve: Path = Path()
    private var textPaint: Paint? = null
    private var mHeight: Float = 0f
    private var density: Float = 0f
    /**
     * Full line height of the 12sp label text (fontMetrics bottom minus top); onMeasure reserves
     * it once above and once below the plotted area.
     */
    private var textHeight = 0

    //图表绘制需要留出文字的高度
    private var usableHeight: Int = 0            //图表可用的纵向高度（不包含文字高度）

    /**
     * Half the measured width; onDraw translates the canvas by it, so x = 0 is the column centre
     * and the edges lie at -centerX and +centerX.
     */
    private var centerX: Float = 0f
    private var rangeMaxTemp = 0       //这一轮的最高温度
    private var tempDiff: Int = 0               //这一轮的温差
    private var currentLevel = 0                //当前的的温度数值
    private var currentLevelSecond = 0                //当前的的温度数值

    private var currentLabel: String = ""       //当前温度的文字
    private var currentLabelSecond: String = ""       //当前温度的文字

    private var previousIntensity: RainIntensity? = null

    private var nextIntensity: RainIntensity? = null
    /**
     * Top offset added to every computed y and removed twice from the usable height in onMeasure.
     */
    private var paddingTop: Int = YDisplayUtils.dp2px(context, 0f)

    init {
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint!!.textSize = YDisplayUtils.sp2px(context, 12f).toFloat()
        textPaint!!.color = resources.getColor(R.color.color_666)
        textHeight = (textPaint!!.fontMetrics.bottom - textPaint!!.fontMetrics.top).toInt()
        YDisplayUtils.dp2px(2f)
    }

    private var orangeStrokePaint: Paint? =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
            color = Color.parseColor("#FF8514")
        }


    private var orangeFillPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FF8514")
    }

    private var blueStrokePaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
        color = Color.parseColor("#02B7FF")
    }

    private var blueFillPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#02B7FF")
    }
    private var pointRadius = YDisplayUtils.dp2px(2f).toFloat()
    private var lightBlueStrokePaint: Paint? =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
            color = Color.parseColor("#2196F3")
        }

    /**
     * Marker image drawn under the filled dot; its width and height centre it on the point.
     */
    private var point: Bitmap? = BitmapFactory.decodeResource(context?.resources,
        R.drawable.ic_forecast_chart_point)


    /**
     * Two-element buffer that PathMeasure.getPosTan fills with the x and y of a point on the
     * curve.
     */
    private var pointPosition: FloatArray? = FloatArray(2)
    private var pathMeasure: PathMeasure? = PathMeasure()

    /**
     * 计算端点的纵坐标
     */
    private fun getEndPoints(intensity: RainIntensity): Pair<Int, Int> {
        YLog.i("TempChart---",
            "getEnds mDensity:$density , mRangeMaxTemp:$rangeMaxTemp, mUsableHeight:$usableHeight, mTempDiff:$tempDiff")
        // A level is placed by its distance below rangeMaxTemp. With rangeMaxTemp 10, level 4,
        // density 5, paddingTop 0 and textHeight 20, y = 6 * 5 + 20 = 50, so higher levels sit
        // higher on screen. Both pair elements use this formula and callers read only the first.
        val leftY = ((rangeMaxTemp - (intensity.intensityLevel ?: 0)) * density + paddingTop + textHeight).toInt()
        val rightY = ((rangeMaxTemp - (intensity.intensityLevel ?: 0)) * density + paddingTop + textHeight).toInt()
        return Pair(leftY, rightY)
    }

    /**
     * 设置数据
     */
    fun setData(minTemp: Int, maxTemp: Int, previous: RainIntensity?,
        current: RainIntensity, next: RainIntensity?
    ) {
        YLog.i("TempChart---", "setData  minTemp:$minTemp, maxTemp:$maxTemp")
        // Both fields take the same current.intensityLevel, with null treated as 0; onDraw plots
        // currentLevelSecond.
        this.rangeMaxTemp = maxTemp
        this.currentLevel = current.intensityLevel ?: 0
        this.currentLevelSecond = current.intensityLevel ?: 0
        this.previousIntensity = previous
        this.nextIntensity = next
        // When TempUnitSettings.unitTag matches TempUnit.HUA.tag the labels come from
        // TempConverter output with a °F suffix; otherwise the raw level is shown with °C.
        if (TempUnitSettings.unitTag == TempUnit.HUA.tag) {
            val convert = TempConverter.convert(currentLevel.toString()).toString()
            val convertSecond = TempConverter.convert(currentLevelSecond.toString()).toString()
            currentLabel = "$convert°F"
            currentLabelSecond = "$convertSecond°F"
        } else {
            currentLabel = "$currentLevel°C"
            currentLabelSecond = "$currentLevelSecond°C"
        }
        val label = currentLabel

        textPaint!!.measureText(label)
        textPaint!!.measureText(currentLabelSecond)

        // density needs usableHeight from onMeasure, so before the first measure it is left alone
        // and onMeasure fills it in. Example: minTemp 2, maxTemp 12 and usableHeight 200 give
        // tempDiff 10 and density 20 pixels per level.
        this.tempDiff = maxTemp - minTemp
        if (usableHeight != 0) {
            this.density = usableHeight / tempDiff.toFloat()
        }

    }

    /**
     * Draws nothing when both neighbours are null; each other combination resets curve before
     * building and stroking it with blueStrokePaint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(centerX, 0f)
        // Same mapping as getEndPoints applied to the current value; every branch passes through
        // this y.
        val leftY = ((rangeMaxTemp - (currentLevelSecond)) * density + paddingTop + textHeight).toInt()
        val pointMarginY: Int = point?.let { it.height / 2 } ?: 0

        val previous = previousIntensity?.let { getEndPoints(it) }
        val next = nextIntensity?.let { getEndPoints(it) }
        if (previousIntensity != null && nextIntensity != null) {
            val previousPoints = getEndPoints(previousIntensity!!)
            val nextPoints = getEndPoints(nextIntensity!!)
            curve.reset()
            // The left edge starts at the average of the previous and current y, which is the
            // value a chart to the left computes for its right edge when it uses the same range
            // and height.
            curve.moveTo(-centerX, (leftY + previousPoints.first) / 2.toFloat())   //前一个
            // Control points sit at quarter widths with y values averaged toward leftY, bending
            // the curve through the current level. With previous y 30, current y 50 and next y 90,
            // the curve starts at 40, uses control y 45 and 60, and ends at 70.
            curve.cubicTo(
                ((-centerX) / 2.toFloat()),
                ((leftY + previousPoints.first) / 2f + leftY) / 2.toFloat(),
                ((0f + centerX) / 2).toFloat(),
                (leftY + (leftY + nextPoints.first) / 2f) / 2.toFloat(),
                centerX,
                (leftY + nextPoints.first) / 2.toFloat()
            )   //目前一个
            blueStrokePaint?.let { canvas.drawPath(curve, it) }
            pathMeasure?.setPath(curve, false)
            pathMeasure?.apply {
                // The marker goes at half the path's arc length, which need not fall exactly at x
                // = 0 when the curve is asymmetric.
                var length = (pathMeasure?.length ?: 0f) / 2
                pathMeasure?.getPosTan(length, pointPosition, null)

                pointPosition?.let {
                    var x = it[0]
                    var y = it[1]
                    point?.let {
                        bitmapPaint?.let { point ->
                            canvas.drawBitmap(it,
                                x - (it.width / 2f),
                                y - (it.height / 2),
                                point)
                        }
                        blueFillPaint?.let { canvas.drawCircle(x,
                            y,
                            pointRadius,
                            it) }
                    }
                }
            }
        }
        // First column: with no previous value the curve starts at the centre exactly on leftY,
        // and only the right half is drawn, ending at the shared midpoint with next.
        if (previousIntensity == null) {

            if (nextIntensity != null) {
                val nextPoints = getEndPoints(nextIntensity!!)
                //画线
                curve.reset()
                curve.moveTo(0f, leftY / 1f)   //前一个
                curve.cubicTo((0f + centerX) / 2,
                    ((leftY + nextPoints.first) / 2f + leftY.toFloat()) / 2,
                    (centerX + (0f + centerX) / 2) / 2,
                    ((leftY + nextPoints.first) / 2f
                            + ((leftY + nextPoints.first) / 2f + leftY.toFloat()) / 2) / 2,
                    centerX,
                    (leftY + nextPoints.first) / 2.toFloat())   //目前一个
                blueStrokePaint?.let { canvas.drawPath(curve, it) }

                //画前面半个圆点
                point?.let {
                    // Here the marker sits exactly on the current value at x = 0 instead of on a
                    // measured path point.
                    canvas.drawBitmap(it,
                        0 - (it.width / 2f),
                        leftY / 1f - (it.height / 2),
                        bitmapPaint)
                    blueFillPaint?.let { canvas.drawCircle(0F,
                        leftY / 1f,
                        pointRadius,
                        it) }
                }
            }
        }
        // Last column: mirror of the first-column case, running from the left-edge midpoint to the
        // centre at leftY and marking the value there.
        if (previousIntensity != null && nextIntensity == null) {
            val previousPoint = getEndPoints(previousIntensity!!)
            //画线
            curve.reset()
            curve.moveTo(-centerX, (leftY + previousPoint.first) / 2.toFloat())   //前一个
            curve.cubicTo(
                ((-centerX / 2).toFloat()),
                ((previousPoint.first + leftY) / 2f + leftY.toFloat()) / 2.toFloat(),
                (((0 - centerX) / 2) - centerX) / 2.toFloat(),
                ((previousPoint.first + leftY) / 2f
                        + ((previousPoint.first + leftY) / 2f + leftY.toFloat()) / 2) / 2.toFloat(), 0f, leftY / 1f
            )   //目前一个
            blueStrokePaint?.let { canvas.drawPath(curve, it) }
            //画后面半个圆点
            point?.let {
                canvas.drawBitmap(it,
                    0 - (it.width / 2f),
                    leftY / 1f - (it.height / 2),
                    bitmapPaint)
                blueFillPaint?.let { canvas.drawCircle(0F,
                    leftY / 1f,
                    pointRadius,
                    it) }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2.toFloat()
        this.mHeight = measuredHeight.toFloat()
        // Subtracts paddingTop and textHeight twice each to leave room above and below the levels;
        // a 300 px tall view with textHeight 20 and zero padding gets usableHeight 260.
        this.usableHeight = ((mHeight - paddingTop * 2 - textHeight * 2)).toInt()
        this.density = usableHeight / tempDiff.toFloat()
    }

}
