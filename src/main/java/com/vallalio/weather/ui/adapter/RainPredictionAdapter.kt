/*
 * Shows a horizontal row of rain-intensity entries, one item per list element, each item sized to
 * a fifth of the usable screen width. setData replaces the whole backing list and redraws. Binding
 * labels each item from its sort value and passes the chart view the entry together with its
 * previous and next neighbours, so the chart can join adjacent points. Taps are forwarded to the
 * listener registered through setClickListener.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.data.model.bean.RainIntensity
import com.vallalio.weather.ui.holder.RainPredictionHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class RainPredictionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: ArrayList<RainIntensity> = arrayListOf()
    private var clickListener: OnItemClickListener? = null

    companion object{
        private const val TAG = "RainPredictionAdapter---"
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: RainIntensity, holder: RainPredictionHolder?)
    }

    fun setClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    /**
     * A null list is ignored and the current items stay shown; any non-null list, even an empty
     * one, replaces them completely.
     */
    fun setData(list: ArrayList<RainIntensity>?) {
        if (list != null) {
            this.dataList.clear()
            this.dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                val viewHolder = holder as RainPredictionHolder?
                val bean = dataList[position]
                //设置item的宽度
                val totalWidth = ScreenUtils.getScreenWidth() - YDisplayUtils.dp2px(20f) - YDisplayUtils.dp2px(40f)
                // Example: a 1080 px screen at density 3 gives 1080 - 60 - 120 = 900 px, so each
                // item is 180 px wide; integer division drops any remainder.
                val itemWidth = totalWidth / 5
                val params = viewHolder?.rootLayout?.layoutParams
                if (params != null) {
                    params.width = itemWidth
                }
                viewHolder?.rootLayout?.layoutParams = params
                // The click handler is set again on every bind, so a recycled holder always
                // reports the position and bean it last displayed.
                viewHolder?.rootLayout?.setOnClickListener { view ->
                    dispatchClick(position, bean, viewHolder, view)
                }
                val sort = bean.sort
                if (sort != null) {
                    // Sort values 1 to 5 map to "now" and then 30, 60, 90 and 120 minutes ahead;
                    // any other value shows empty text.
                    val sortText = when (sort.toInt()) {
                        1 -> "现在"
                        2 -> "30分钟"
                        3 -> "60分钟"
                        4 -> "90分钟"
                        5 -> "120分钟"
                        else -> ""
                    }
                    viewHolder?.timeView?.text = sortText
                }

                // The first item has no previous neighbour and the last has no next one, so the
                // chart receives null at both ends of the row.
                var yesterdayBean: RainIntensity? = null
                if (position > 0) {
                    yesterdayBean = dataList[position - 1]
                }
                var nextDaysBean: RainIntensity? = null
                if (position < dataList.size - 1) {
                    nextDaysBean = dataList[position + 1]
                }
                YLog.i(TAG, "position:$position,昨天 降水强度级别:${yesterdayBean?.intensityLevel}, 今天 降水强度级别：${bean.intensityLevel}, 明天 降水强度级别：${nextDaysBean?.intensityLevel}")
                viewHolder?.chartView?.setData(0, 3, yesterdayBean, bean, nextDaysBean)
            }
        } catch (e: Exception) {
            // Any failure during binding, such as a failed holder cast, is only printed, and the
            // item keeps whatever it showed before.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_rain_prediction, parent, false)
        return RainPredictionHolder(itemView)
    }

    private fun dispatchClick(
        position: Int,
        bean: RainIntensity,
        holder: RainPredictionHolder?,
        view: View
    ) {
        // With no listener registered, a tap does nothing.
        clickListener?.onItemClick(position, bean, holder)
    }
}
