/*
 * Binds a list of daily air quality entries to item_air_quality_7day rows, one row per day.
 * setDataList (for a non-null list) and setChartSize store data and chart size, and both rebind
 * every row. onBindViewHolder labels each row, styles it by position, and gives the row's chart
 * the current entry together with the previous and next ones. Position carries meaning: row 0 is
 * treated as yesterday and row 1 as today.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.ui.holder.AirQuality7DayHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class AirQuality7DayAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val logTag = "FifteemWeatherAdapter---"

        fun getLogTag(): String {
            return logTag
        }
    }


    /**
     * Adapter-owned list filled by setDataList; the caller's list object is not kept.
     */
    private var dataList = ArrayList<AirQuality7DayAQI>()
    /**
     * Chart size passed to every row's chart; it stays 0 until setChartSize is called.
     */
    private var chartWidth = 0
    private var chartHeight = 0

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_air_quality_7day, parent, false)
        return AirQuality7DayHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                // The cast smart-casts holder, which lets the later holder calls reach the
                // AirQuality7DayHolder views; a different holder type throws and is caught below.
                val mHolder = holder as AirQuality7DayHolder
                val bean = dataList[position]

                // 设置日期周
                if (position < 4) {
                    // 前4天
                    val dayWeed = when (position) {
                        // The first four rows get fixed relative-day labels, so the list must
                        // start with yesterday's entry; from index 4 on, the weekday is computed
                        // from the date.
                        0 -> "昨天"
                        1 -> "今天"
                        2 -> "明天"
                        3 -> "后天"
                        else -> ""
                    }
                    holder.weekView?.text = dayWeed
                } else {
                    // 周
                    bean.date?.let {
                        holder.weekView?.text = "周" + DateUtil.getChineseWeek(it, "yyyy-MM-dd")
                    }
                }

                // 昨天字段设置为灰色
                if (position == 0) {
                    // Both branches set all three colors because views are recycled; otherwise a
                    // reused view would keep the yesterday style.
                    holder.weekView?.setTextColor(Color.parseColor("#999999"))
                    holder.timeView?.setTextColor(Color.parseColor("#999999"))
                    holder.valueView?.setTextColor(Color.parseColor("#999999"))
                } else {
                    holder.weekView?.setTextColor(Color.parseColor("#333333"))
                    holder.timeView?.setTextColor(Color.parseColor("#333333"))
                    holder.valueView?.setTextColor(Color.parseColor("#333333"))
                }

                // 设置当天描边背景
                if (position == 1) {
                    // Only the today row gets a width-10 stroke; the else branch writes a
                    // zero-width stroke for the same recycling reason.
                    holder.rootLayout?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#FFFFFF"))
                        ?.setStrokeColor(Color.parseColor("#D8EDF5"))
                        ?.setStrokeWidth(10)
                        ?.setRadius(YDisplayUtils.dp2px(context, 8f))
                        ?.intoBackground()
                } else {
                    holder.rootLayout?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#FFFFFF"))
                        ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                        ?.setStrokeWidth(0)
                        ?.setRadius(YDisplayUtils.dp2px(context, 8f))
                        ?.intoBackground()
                }

                // 设置日期
                holder.timeView?.text = DateUtil.getMonthDay(bean.date, "yyyy-MM-dd").toString()

                // 设置aqi等级
                holder.tipsView?.text = AqiHelper.getInstance().getAqiLevelShort(bean.max).toString()

                // 设置aqi等级背景色==
                val color = AqiHelper.getInstance().getAqiColor(bean.max)
                // The badge fill is the AQI color for the day's max, turned into a String and
                // parsed; a value that parseColor rejects throws and ends this bind.
                val tv = holder.tipsView
                tv?.let {
                    it.shapeDrawableBuilder?.setSolidColor(Color.parseColor(color.toString()))
                        ?.intoBackground()
                }

                // 设置aqi数值
                holder.valueView?.text = bean.max.toString()

                // With 7 entries, position 0 gets a null yesterday, and position 6 gets a null
                // tomorrow because 7 > 7 is false.
                val yesterdayBean = if (position > 0){
                    dataList[position -1]
                }else{
                    null
                }
                val todayBean = bean
                val tomoowBean = if (dataList.size > position +1){
                    dataList[position +1]
                }else{
                    null
                }
                YLog.i(logTag, "position:$position," +
                        "昨天最高温度:" + yesterdayBean?.max +
                        ", 今天最高：" + todayBean.max +
                        ", 明天最高温度：" + tomoowBean?.max
                )
                // 设置曲线图
                holder.chartView?.setData(chartWidth, chartHeight, yesterdayBean,todayBean, tomoowBean)


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置画布大小
     */
    fun setChartSize(width: Int, height: Int) {
        this.chartWidth = width
        this.chartHeight = height

        // Full rebind so rows already on screen redraw their charts at the new size.
        notifyDataSetChanged()
    }

    fun setDataList(list: ArrayList<AirQuality7DayAQI>?) {
        if (list != null) {
            this.dataList.clear()
            this.dataList.addAll(list)
            notifyDataSetChanged()
        }
    }
}
