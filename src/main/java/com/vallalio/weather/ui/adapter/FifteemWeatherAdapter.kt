/*
 * Binds a list of daily forecast items to RecyclerView rows, one inflated item_15_day_weather row
 * per item. The owner calls setDataList to replace the items and setChartSize to size the
 * temperature chart, and either call rebinds every row. onBindViewHolder fills each row's date,
 * descriptions, icons, temperatures, wind, AQI badge and background from its item, and names the
 * first four rows by position. It also passes the chart the previous and next items alongside the
 * current one. Taps on a row go to the optional OnItemClickListener.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.holder.FifteenWeatherHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

/**
 * Both setDataList and setChartSize redraw every row through notifyDataSetChanged, which is why
 * this lint check is suppressed.
 */
@SuppressLint("NotifyDataSetChanged")
class FifteemWeatherAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private val TAG:String = "FifteemWeatherAdapter---"
    }


    /**
     * 点击事件
     */
    fun interface OnItemClickListener {
        /**
         * Receives the position and item captured when the row was bound, plus the holder so the
         * listener can reach the row's views.
         */
        fun onItemClick(position: Int, weatherInfo: FifteenDayWeatherItem, holder: FifteenWeatherHolder)
    }

    /**
     * Holds only non-null items, and a row's position is its index here; the binding code treats
     * index 0 as yesterday and index 1 as today.
     */
    private var dataList:ArrayList<FifteenDayWeatherItem> = ArrayList()
    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(click: OnItemClickListener) {
        clickListener = click
    }

    // 图表宽高
    private var chartWidth:Int = 0
    private var chartHeight:Int = 0

    /**
     * A null list is ignored and the current items stay shown. Null elements are dropped, so with
     * [a, null, b] item b is bound at position 1.
     */
    fun setDataList(list: List<FifteenDayWeatherItem?>?) {
        if (list != null) {
            this.dataList.clear()
            this.dataList.addAll(list.filterNotNull())
            notifyDataSetChanged()
        }
    }

    /**
     * The size is only stored here and handed to each row's chart at bind time; the full rebind
     * lets rows already on screen pick up the new size. Until this is called, charts receive 0 and
     * 0.
     */
    fun setChartSize(chartWidth: Int,chartHeight: Int) {
        this.chartWidth = chartWidth
        this.chartHeight = chartHeight
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = dataList.size

    /**
     * A recycled holder keeps the previous row's state, so every colour, background and badge
     * below is set on both branches rather than only when it differs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        try {
            if (dataList.size > 0){
                // The cast holds because onCreateViewHolder only ever creates
                // FifteenWeatherHolder.
                val tempHolder = holder as FifteenWeatherHolder
                val weatherInfo = dataList[position]

                //1.日期
                tempHolder.dateView?.text = DateUtil.getMonthDay(weatherInfo.forecastTime,"yyyyMMddHHmm").toString()

                // Any daytime description that contains the character 晴 is shortened to that
                // single character. The night description below follows the same rule.
                if (weatherInfo.weatherAm!=null && weatherInfo.weatherAm!!.contains("晴")){
                    tempHolder.dayDescView?.text = "晴"
                }else{
                    tempHolder.dayDescView?.text = weatherInfo.weatherAm.toString()
                }


                //2.天气类型icon
                try {
                    // A missing weather index falls back to 0. If the icon lookup throws, the
                    // sunny drawable is shown instead.
                    tempHolder.dayIconView?.setImageResource(WeatherHelper.getInstance().getWeatherIcon(weatherInfo.weatherIndexAm?.toInt() ?: 0))
                }catch (e: Exception){
                    e.printStackTrace()
                    tempHolder.dayIconView?.setImageResource(R.drawable.ic_sunny_weather_type)
                }

                //4.最高气温
                tempHolder.dayTempView?.text = weatherInfo.maxTemperature?.toInt().toString() + "℃"

                //5.最低气温
                tempHolder.nightTempView?.text = weatherInfo.minTemperature?.toInt().toString() + "℃"

                //6.天气类型icon
                try {
                    tempHolder.nightIconView?.setImageResource(WeatherHelper.getInstance().getWeatherIcon(weatherInfo.weatherIndexPm?.toInt() ?: 0))
                }catch (e: Exception){
                    e.printStackTrace()
                    tempHolder.nightIconView?.setImageResource(R.drawable.ic_sunny_weather_type)
                }



                //8.天气类型
                if (weatherInfo.weatherPm!=null && weatherInfo.weatherPm!!.contains("晴")){
                    tempHolder.nightDescView1?.text = "晴"
                }else{
                    tempHolder.nightDescView1?.text = weatherInfo.weatherPm.toString()
                }

                //9.风力
                weatherInfo.windSpeedAm?.let { windScale ->
                    val windScaleLevel = WeatherHelper.getInstance().getWindScaleLevel(windScale)
                    tempHolder.windGradeView?.text = "${windScaleLevel}级"
                }

                //10.风向
                var windDirection = "无"
                try {
                    weatherInfo.windDirectionPm?.let {
                        windDirection = WeatherHelper.getInstance().getWindDirection(it)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
                tempHolder.nightDescView2?.text = windDirection

                //昨天灰色
                if (position == 0) {
                    // Row 0 is yesterday, so its texts are drawn in the lighter grey.
                    tempHolder.dayTitleView?.setTextColor(Color.parseColor("#999999"))
                    tempHolder.dayDescView?.setTextColor(Color.parseColor("#999999"))
                    tempHolder.dayTempView?.setTextColor(Color.parseColor("#999999"))
                    tempHolder.nightTempView?.setTextColor(Color.parseColor("#999999"))
                    tempHolder.nightDescView1?.setTextColor(Color.parseColor("#999999"))
                    tempHolder.nightDescView2?.setTextColor(Color.parseColor("#999999"))
                }else{
                    // Every other row is reset to the darker colour, so a recycled former row 0
                    // does not stay grey.
                    tempHolder.dayTitleView?.setTextColor(Color.parseColor("#333333"))
                    tempHolder.dayDescView?.setTextColor(Color.parseColor("#333333"))
                    tempHolder.dayTempView?.setTextColor(Color.parseColor("#333333"))
                    tempHolder.nightTempView?.setTextColor(Color.parseColor("#333333"))
                    tempHolder.nightDescView1?.setTextColor(Color.parseColor("#333333"))
                    tempHolder.nightDescView2?.setTextColor(Color.parseColor("#333333"))
                }

                // Rows 0 to 3 are labelled yesterday, today, tomorrow and the day after. From row
                // 4 on, the label is the short weekday for weekIndex.
                if (position<4){
                    val dayName = when(position) {
                        0->"昨天"
                        1->"今天"
                        2->"明天"
                        3->"后天"
                        else->""
                    }
                    tempHolder.dayTitleView?.text = dayName
                }else{
                    weatherInfo.weekIndex?.let {
                        tempHolder.dayTitleView?.text = WeatherHelper.getInstance().getWeekdayShort(it)
                    }

                }


                // AQI text and colour are set only when both airQuality7DayAQI and its max are
                // present; otherwise the label is left empty with a transparent background.
                try {
                    // The badge is cleared first so a recycled row does not keep the previous
                    // item's AQI.
                    tempHolder.aqiView?.text = ""
                    tempHolder.aqiView?.shapeDrawableBuilder?.apply {
                        setSolidColor(Color.TRANSPARENT)
                    }?.intoBackground()
                    //检查是否有AQI数据
                        weatherInfo.airQuality7DayAQI?.let { airQuality ->
                            //取AQI的最大值
                            airQuality.max?.let { maxAQI ->
                                val aqiStatus = maxAQI.toInt()
                                tempHolder.aqiView?.text =  AqiHelper.getInstance().getAqiLevelShort(aqiStatus).toString()

                                //使用AqiHelper获取AQI对应的颜色
                                val aqiColorString = AqiHelper.getInstance().getAqiColor(aqiStatus)

                                tempHolder.aqiView?.shapeDrawableBuilder?.apply {
                                    setSolidColor(Color.parseColor(aqiColorString.toString()))  //设置背景颜色
                                }?.intoBackground()

                            }
                        }
                }catch (e:Exception){
                    e.printStackTrace()
                }


                //温度概览
                val yesterdayTempInfo = if (position > 0) dataList[position - 1] else null
                // Neighbours are null at the ends: with 15 items, row 0 has no previous item and
                // row 14 has no next item, because 14 < 14 is false.
                val tomorrowTempInfo = if (position < dataList.size - 1) dataList[position + 1] else null

                YLog.i(TAG,"position:$position,"+"昨天最高温度:${yesterdayTempInfo?.maxTemperature?.toInt()},"
                        +" 今天最高温度："+weatherInfo.maxTemperature?.toInt()+", 明天最高温度："+tomorrowTempInfo?.maxTemperature?.toInt())

                // The chart gets the stored size and the three consecutive items, so it can draw
                // this day's temperatures in relation to the days on either side.
                tempHolder.tempChartView?.setData(
                    chartWidth,
                    chartHeight,
                    yesterdayTempInfo,
                    weatherInfo,
                    tomorrowTempInfo)

                // 检查位置并修改背景颜色
                if (position == 1) {
                    // Only row 1, today, gets a visible stroke around its rounded white
                    // background.
                    tempHolder.rootLayout?.shapeDrawableBuilder?.apply {
                        setSolidColor(Color.parseColor("#FFFFFF"))  //设置背景颜色
                        setStrokeColor(Color.parseColor("#D8EDF5")) //设置描边颜色
                        setStrokeWidth(10) // 设置边框宽度
                        setRadius(YDisplayUtils.dp2px(context, 8f))
                    }?.intoBackground()
                } else {
                    // Other rows get a white stroke of width 0, which clears the highlight from a
                    // recycled former row 1.
                    tempHolder.rootLayout?.shapeDrawableBuilder?.apply {
                        setSolidColor(Color.parseColor("#FFFFFF"))  //设置背景颜色
                        setStrokeColor(Color.parseColor("#FFFFFF")) //设置描边颜色
                        setStrokeWidth(0) // 设置边框宽度
                        setRadius(YDisplayUtils.dp2px(context, 8f))
                    }?.intoBackground()
                }

                // The listener is read when the tap happens, so one set after binding still
                // receives the tap. The reported position is the one captured at bind time.
                tempHolder.rootLayout?.setOnClickListener {
                    clickListener?.let { click ->
                        click.onItemClick(position, weatherInfo, tempHolder)
                    }
                }

            }

        }catch (e: Exception){
            // An exception anywhere above stops filling the rest of this row; it is only printed.
            e.printStackTrace()
        }



    }


    /**
     * Every view type inflates the same layout, detached from the parent so RecyclerView can
     * attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.item_15_day_weather,
                parent,
                false
            )
        return FifteenWeatherHolder(view)
    }

}
