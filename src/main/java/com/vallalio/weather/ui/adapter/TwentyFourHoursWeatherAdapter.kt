/*
 * Fills the horizontal 24-hour forecast strip: each hour shows its time, weather text,
 * whole-degree temperature and an icon. setDataList swaps in a new list and redraws all cells.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.holder.TwentyFourHoursWeatherHolder
import com.zenvora.qqtq.R

/**
 * 24小时天气预报
 */
@SuppressLint("NotifyDataSetChanged")
class TwentyFourHoursWeatherAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = ArrayList<TwentyFourTHWeatherItem?>()

    fun setDataList(list: List<TwentyFourTHWeatherItem?>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_24_hours_weather, parent, false)
        return TwentyFourHoursWeatherHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hourHolder = holder as TwentyFourHoursWeatherHolder
        // Null entries keep their slot in the list but bind nothing.
        val item = dataList[position] ?: return
        // forecastTime is read with the yyyyMMddHHmm pattern before DateUtil formats its hour and
        // minute.
        hourHolder.timeView.text = DateUtil.getHourMinute(item.forecastTime, "yyyyMMddHHmm")
        hourHolder.describeView.text = item.weather ?: ""
        // The string is parsed as a double and truncated, so "23.6" shows 23°; text that is not a
        // number shows --°.
        hourHolder.tempView.text = "${item.temperature?.toDoubleOrNull()?.toInt() ?: "--"}°"
        // The hourly items carry the weather text only: its code is the one whose text matches
        val code = (1..19).firstOrNull { WeatherHelper.getInstance().getWeatherText(it) == item.weather } ?: 0
        // Only codes 1 to 19 are tried; when no text matches, code 0 picks the icon.
        hourHolder.iconView.setImageResource(WeatherHelper.getInstance().getWeatherIcon(code))
    }
}
