/*
 * Binds hourly air quality items into rows that show the hour, the value, a short level label
 * coloured by AqiHelper, and a chart. setData and setRange both force a full rebind. Every row's
 * chart gets the shared minValue and maxValue, plus its own item and its previous and next
 * neighbours, which are null at the ends.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.AirQuality24HoursItem
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.ui.holder.AirQuality24HoursHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class AirQuality24HoursAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private copy that setData copies into, so later edits to the caller's list are not seen
     * until setData runs again.
     */
    private val dataList = ArrayList<AirQuality24HoursItem>()
    /**
     * Both bounds stay 0 until setRange is called.
     */
    private var minValue = 0
    private var maxValue = 0

    /**
     * A null list is ignored and the current data is kept, while an empty list clears the rows.
     */
    fun setData(list: ArrayList<AirQuality24HoursItem>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_air_quality_24hours, parent, false)
        return AirQuality24HoursHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, such as a holder of another class or a colour string that
        // Color.parseColor rejects, is caught and printed, which leaves that row partly bound.
        try {
            if (dataList.size > 0) {
                holder as AirQuality24HoursHolder
                val item = dataList[position]
                // Row 0 gets grey text and the other rows get dark text. Row 1 is labelled 现在 with
                // a bordered background. The other rows show DateUtil.getHourOfDay plus 时 and
                // reset the stroke colour and width, so a recycled view that was row 1 loses its
                // border.
                if (position == 0) {
                    holder.timeView?.setTextColor(Color.parseColor("#999999"))
                    holder.valueView?.setTextColor(Color.parseColor("#999999"))
                } else {
                    holder.timeView?.setTextColor(Color.parseColor("#333333"))
                    holder.valueView?.setTextColor(Color.parseColor("#333333"))
                }
                if (position == 1) {
                    holder.timeView?.text = "现在"
                    holder.rootLayout?.let {
                        it.shapeDrawableBuilder?.apply {
                            setSolidColor(Color.parseColor("#FFFFFF"))
                            setStrokeColor(Color.parseColor("#D8EDF5"))
                            setStrokeWidth(10)
                            setRadius(YDisplayUtils.dp2px(context, 8f))
                        }?.intoBackground()
                    }
                } else {
                    holder.timeView?.text = "${DateUtil.getHourOfDay(item.dateTime, "yyyy-MM-dd HH:mm")}时"
                    holder.rootLayout?.let {
                        it.shapeDrawableBuilder?.apply {
                            setSolidColor(Color.parseColor("#FFFFFF"))
                            setStrokeColor(Color.parseColor("#FFFFFF"))
                            setStrokeWidth(0)
                            setRadius(YDisplayUtils.dp2px(context, 8f))
                        }?.intoBackground()
                    }
                }
                holder.valueView?.text = item.value.toString()
                holder.tipsView?.text = AqiHelper.getInstance().getAqiLevelShort(item.value).toString()
                val color = AqiHelper.getInstance().getAqiColor(item.value)
                holder.tipsView?.let {
                    it.shapeDrawableBuilder?.apply {
                        setSolidColor(Color.parseColor(color.toString()))
                    }?.intoBackground()
                }
                // With three items, position 0 gets null, item 0 and item 1, and position 2 gets
                // item 1, item 2 and null.
                val lastTemp = if (position > 0) dataList[position - 1] else null
                val nextTemp = if (position < dataList.size - 1) dataList[position + 1] else null
                YLog.i(AirQuality7DayAdapter.getLogTag(), "position:${position},昨天最高温度:${lastTemp?.value}, 今天最高：${item.value}, 明天最高温度：${nextTemp?.value}")
                holder.chartView?.setData(minValue, maxValue, lastTemp, item, nextTemp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
