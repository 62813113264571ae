/*
 * Draws one segment of a horizontal value chart for a single AirQuality24HoursItem; the previous
 * and next items only shape the curve toward the segment's edges. setData stores the value range
 * and the neighbours. onMeasure turns the view height into pixels per value unit. onDraw maps
 * values to y positions with the same formula getEnds uses, then strokes a cubic curve with a
 * marker bitmap, a dot and the value text on it. The canvas is shifted so that x = 0 is the
 * segment's centre.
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

import com.vallalio.weather.data.model.bean.AirQuality24HoursItem
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

/**
 * Each edge's y is the average of two values' y positions, so two neighbouring views given the
 * same range and height meet at the same point.
 */
class AirQuality24ChartCurve @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    /**
     * Top of the value range: a value equal to it maps to the smallest y, which is padding plus
     * textHeight below the view top.
     */
    private var mRangeMaxTemp= 0
    private var startValue= 0
    private var endValue= 0
    private var viewHalfWidth= 0f
    private var viewHeight= 0f
    private var startTextWidth= 0
    private var endTextWidth= 0
    private var mUsableHeight= 0
    /**
     * Span of the value range, used as the divisor for mDensity.
     */
    private var mTempDiff= 0
    /**
     * Pixels per value unit, recomputed by setData or onMeasure, whichever runs later, so either
     * call order gives the same result before drawing.
     */
    private var mDensity= 0f

    /**
     * A null neighbour leaves that half of the segment without a curve. With both null, onDraw
     * draws nothing but the translation.
     */
    private var preValue: AirQuality24HoursItem? = null
    private var nextValue: AirQuality24HoursItem? = null


    /**
     * Rebuilt from scratch on each draw; every branch resets it before use.
     */
    private val curve = Path()
    private var startText = ""
    private var endText = ""
    private var textOffset = 0
    private var padding = 0


    private var bitmapPaint: Paint? = null
    private var textPaintBlack: Paint
    private var textHeight = 0
    private var textPaintGrey: Paint
    private var paintCurveOrange: Paint? = null
    private var paintDotOrange: Paint? = null
    private var paintCurveSky: Paint? = null
    private var paintDotSky: Paint? = null
    private var paintCurve: Paint? = null
    private var dotRadius = 0f

    private var spotBitmap: Bitmap? = null

    /**
     * Filled in place by getPosTan with the x,y of the curve's mid-length point.
     */
    private var currPos: FloatArray? = null
    private var pathMeasure: PathMeasure? = null

    init {

        textOffset = YDisplayUtils.dp2px(0f)
        padding = YDisplayUtils.dp2px(context, 0f)

        //点和文字
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaintBlack = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaintBlack.textSize = YDisplayUtils.sp2px(context, 13f).toFloat()
        textPaintBlack.color = Color.parseColor("#333333")
        textPaintBlack.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Full font height, reserved once above and once below the plotted range so labels fit.
        textHeight =
            (textPaintBlack.fontMetrics.bottom - textPaintBlack.fontMetrics.top).toInt()
        textPaintGrey = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaintGrey.textSize = YDisplayUtils.sp2px(context, 13f).toFloat()
        textPaintGrey.color = Color.parseColor("#999999")
        textPaintGrey.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textHeight =
            (textPaintGrey.fontMetrics.bottom - textPaintGrey.fontMetrics.top).toInt()

        //温度线
        val lineWidth = YDisplayUtils.dp2px(2f)

        //条件曲线1（橙色）
        paintCurveOrange = Paint(Paint.ANTI_ALIAS_FLAG)
        paintCurveOrange?.style = Paint.Style.STROKE
        paintCurveOrange?.strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
        paintCurveOrange?.color = Color.parseColor("#FF8514")
        paintDotOrange = Paint(Paint.ANTI_ALIAS_FLAG)
        paintDotOrange?.style = Paint.Style.FILL
        paintDotOrange?.color = Color.parseColor("#FF8514")

        //天气曲线2（蓝色）
        paintCurveSky = Paint(Paint.ANTI_ALIAS_FLAG)
        paintCurveSky?.style = Paint.Style.STROKE
        paintCurveSky?.strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
        paintCurveSky?.color = Color.parseColor("#02B7FF")
        paintDotSky = Paint(Paint.ANTI_ALIAS_FLAG)
        paintDotSky?.style = Paint.Style.FILL
        paintDotSky?.color = Color.parseColor("#02B7FF")
        dotRadius = YDisplayUtils.dp2px(2f).toFloat()


        //温度曲线
        paintCurve = Paint(Paint.ANTI_ALIAS_FLAG)
        paintCurve?.style = Paint.Style.STROKE
        paintCurve?.strokeWidth = YDisplayUtils.dp2px(1f).toFloat()
        paintCurve?.color = Color.parseColor("#2196F3")

        //点图片
        spotBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_forecast_chart_point)


        currPos = FloatArray(2)
        pathMeasure = PathMeasure()
    }

    /**
     * Maps an item's value to a y pixel: the distance below mRangeMaxTemp times mDensity, pushed
     * down by padding and one text height. A null value counts as 0. Both halves of the pair use
     * the same formula, and callers read only first. Example: with max 160, density 1, text height
     * 20 and padding 0, a value of 120 gives y 60.
     */
    private fun getEnds(wInfo: AirQuality24HoursItem): Pair<Int, Int> {
        YLog.i(
            "TempChart---", "getEnds mDensity:" + mDensity
                    + " , mRangeMaxTemp:" + mRangeMaxTemp
                    + ", mUsableHeight:" + mUsableHeight + ", mTempDiff:" + mTempDiff
        )
        val start =
            ((mRangeMaxTemp - (wInfo.value ?: 0))) * mDensity + padding + textHeight
        val end =
            ((mRangeMaxTemp - (wInfo.value ?: 0))) * mDensity + padding + textHeight
        return Pair(start.toInt(), end.toInt())
    }


    fun setData(
        rangeMinValue: Int,
        rangeMaxValue: Int,
        preValue:AirQuality24HoursItem?,
        current: AirQuality24HoursItem,
        nextValue: AirQuality24HoursItem?,
    ) {
        YLog.i("TempChart---", "setData  minTemp:$rangeMinValue, maxTemp:$rangeMaxValue")
        this.mRangeMaxTemp = rangeMaxValue
        // A null current value is plotted and labelled as 0.
        this.startValue = current.value?:0
        this.endValue = current.value?:0
        this.preValue = preValue
        this.nextValue = nextValue

        startText = startValue.toString() + ""
        endText = endValue.toString() + ""
        // The widths are kept so that onDraw can centre the label on its x.
        startTextWidth = textPaintBlack.measureText(startText).toInt()
        endTextWidth = textPaintBlack.measureText(endText).toInt()
        // This range is the divisor for density; equal ends are taken as a range of 1 so density
        // stays finite.
        mTempDiff = (rangeMaxValue - rangeMinValue).let { if (it == 0) 1 else it }
        // mUsableHeight stays 0 until the first measure, so density is then left to onMeasure.
        // After a measure, a new range takes effect here without remeasuring.
        if (mUsableHeight != 0) {
            mDensity = mUsableHeight.toFloat() / mTempDiff
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // From here on, the left edge is at -viewHalfWidth and the right edge at viewHalfWidth.
        canvas.translate(viewHalfWidth, 0f)

        // Same mapping as getEnds for the current value. With the numbers from getEnds, a value of
        // 40 gives y 140.
        val currPoint =
            (((mRangeMaxTemp - endValue)) * mDensity + padding + textHeight).toInt()
        val currentY = currPoint.toFloat()

        //画点--------------------------------------------------------------
        val spotWidth = spotBitmap?.width ?: 0
        val spotHeight = spotBitmap?.height ?: 0
        //前一个
        if (preValue != null) {
            getEnds(preValue!!)
        }
        if (nextValue != null) {
            getEnds(nextValue!!)
        }

        //有前一个和后一个
        if (preValue != null && nextValue != null) {
            val preEnds: Pair<Int, Int> =
                getEnds(preValue!!)
            val nextEnds: Pair<Int, Int> =
                getEnds(nextValue!!)

            curve.reset()
            // The left edge starts at the midpoint of the previous and current y. Previous 60 and
            // current 140 give 100, the point where the previous segment ends.
            curve.moveTo(0 - viewHalfWidth,
                ((preEnds.first + currentY) / 2f)
            )

            // Control points at the quarter positions are pulled halfway again toward currentY.
            // With an edge at 100 and current 140, the control y is 120, so the curve flattens
            // around the centre.
            curve.cubicTo(
                (0 - viewHalfWidth) / 2f,
                ((preEnds.first + currentY) / 2f + currentY) / 2f,
                (0 + viewHalfWidth) / 2f,
                ((nextEnds.first + currentY) / 2f + currentY) / 2f,
                viewHalfWidth,
                ((nextEnds.first + currentY) / 2f)
            )
            paintCurveSky?.let { canvas.drawPath(curve, it) }


            with(pathMeasure){
                if (this != null) {
                    setPath(curve,false)
                }
            }

            pathMeasure?.let { measure ->
                val mPathLength = measure.length

                // The marker goes at half the arc length. That point lies on the curve but is off
                // x = 0 when the two sides slope differently.
                pathMeasure?.getPosTan(mPathLength / 2, currPos, null)

                currPos?.let { pos ->
                    val curPosX = pos[0]
                    val curPosY = pos[1]

                    spotBitmap?.let { bitmap ->
                        // 点图片的顶部，文字基线以此为准
                        val spotTop = curPosY - spotHeight / 2

                        canvas.drawBitmap(
                            bitmap,
                            curPosX - spotWidth / 2f,
                            spotTop,
                            bitmapPaint
                        )

                        paintDotSky?.let { canvas.drawCircle(curPosX, curPosY, dotRadius, it) }
                        // The label baseline sits at the bitmap's top, shifted by textOffset. It
                        // is centred by integer half width, so a width of 15 shifts it by 7.
                        canvas.drawText(
                            endText,
                            curPosX - endTextWidth / 2,
                            spotTop + textOffset,
                            textPaintBlack
                        )
                    }
                }
            }
        }

        //无前一个 有后一个，左半边无曲线
        if (preValue == null && nextValue != null) {
            val nextEnds: Pair<Int, Int> =
                getEnds(nextValue!!)
            curve.reset()
            curve.moveTo(0f, currentY)
            // The first control point is at a quarter width. The second lies midway between it and
            // the right edge; a half width of 40 gives x 20 and 30.
            val controlX1 = (0 + viewHalfWidth) / 2
            val controlY1 = ((nextEnds.first + currentY) / 2f + currentY) / 2f
            curve.cubicTo(
                controlX1,
                controlY1,
                (viewHalfWidth + controlX1) / 2f,
                ((nextEnds.first + currentY) / 2f + controlY1) / 2f,
                (0 + viewHalfWidth),
                (nextEnds.first + currentY) / 2f
            )
            paintCurveSky?.let { canvas.drawPath(curve, it) }
            //画点
            spotBitmap?.let { bitmap ->
                val spotTop = currentY - spotHeight / 2
                canvas.drawBitmap(
                    bitmap,
                    -spotWidth.toFloat() / 2f,
                    spotTop,
                    bitmapPaint
                )

                paintDotSky?.let { canvas.drawCircle(0f, currentY, dotRadius, it) }
                canvas.drawText(
                    endText,
                    0f - endTextWidth / 2,
                    spotTop + textOffset,
                    textPaintGrey
                )
            }
        }

        //有前一个 无后一个，右半边无曲线
        if (preValue != null && nextValue == null) {
            val preEnds: Pair<Int, Int> =
                getEnds(preValue!!)


            curve.reset()
            curve.moveTo(0 - viewHalfWidth,
                ((preEnds.first + currentY) / 2f)
            )

            // Control x positions are -viewHalfWidth/2 and then -3/4 of viewHalfWidth; a half
            // width of 40 gives -20 and -30.
            val controlX1 = (0f - viewHalfWidth) / 2
            val controlY1 = (currentY + (preEnds.first + currentY) / 2f) / 2f
            curve.cubicTo(
                controlX1,
                controlY1,
                (controlX1 - viewHalfWidth) / 2f,
                ((preEnds.first + currentY) / 2f + controlY1) / 2f,
                0f,
                currentY)
            paintCurveSky?.let { canvas.drawPath(curve, it) }

            //画点
            spotBitmap?.let { bitmap ->
                val spotTop = currentY - spotHeight / 2
                canvas.drawBitmap(
                    bitmap,
                    -spotWidth.toFloat() / 2f,
                    spotTop,
                    bitmapPaint
                )

                paintDotSky?.let { canvas.drawCircle(0f, currentY, dotRadius, it) }
                canvas.drawText(
                    endText,
                    0f - endTextWidth / 2,
                    spotTop + textOffset,
                    textPaintBlack
                )
            }
        }
    }

    /**
     * Usable height takes padding and one text height off both the top and the bottom. A 200 px
     * view with 20 px text and no padding leaves 160, and a range of 160 then gives 1 px per unit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.viewHalfWidth = (measuredWidth / 2f)
        this.viewHeight = (measuredHeight.toFloat())
        this.mUsableHeight = (viewHeight - padding * 2 - textHeight * 2).toInt()
        this.mDensity = (mUsableHeight.toFloat() / mTempDiff)
    }


}
