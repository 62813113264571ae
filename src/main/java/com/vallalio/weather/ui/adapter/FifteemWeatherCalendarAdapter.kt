/*
 * Shows FifteenDayWeatherItem entries as calendar cells: each bind parses forecastTime with the
 * yyyyMMddHHmm pattern for the day number and, through CalendarFormatter, the lunar text, and maps
 * weatherIndexAm to an icon via WeatherHelper. setData replaces the whole list, and clicks go to
 * the single registered listener.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.holder.FifteenWeatherCalendarHolder
import com.vallalio.weather.utils.CalendarFormatter
import com.zenvora.qqtq.R

/**
 * 天气日历: one cell per day with its date, its lunar date and a weather mark.
 */
@SuppressLint("NotifyDataSetChanged")
class FifteemWeatherCalendarAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: FifteenDayWeatherItem, holder: FifteenWeatherCalendarHolder)
    }

    private val dataList = ArrayList<FifteenDayWeatherItem>()
    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setData(list: List<FifteenDayWeatherItem>?) {
        // A null list is ignored and keeps the current cells; an empty list clears them.
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_15_day_weather_calendar, parent, false)
        return FifteenWeatherCalendarHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val calendarHolder = holder as FifteenWeatherCalendarHolder
        val item = dataList[position]
        calendarHolder.newCalendarView.text = DateUtil.getDayOfMonth(item.forecastTime, "yyyyMMddHHmm")
        // If forecastTime cannot be parsed to a calendar, the lunar line is set empty rather than
        // left from a reused holder.
        calendarHolder.chineseCalendarView.text = DateUtil.parseCalendar(item.forecastTime, "yyyyMMddHHmm")?.let {
            CalendarFormatter().apply { calendar = it }.formatDate().toString()
        } ?: ""
        // weatherIndexAm is a string code; a null or non-numeric one hides the mark with
        // INVISIBLE, which keeps its space so cells stay aligned.
        val weatherIndex = item.weatherIndexAm?.toIntOrNull()
        if (weatherIndex != null) {
            calendarHolder.weatherMarkView.visibility = View.VISIBLE
            calendarHolder.weatherMarkView.setImageResource(WeatherHelper.getInstance().getWeatherIcon(weatherIndex))
        } else {
            calendarHolder.weatherMarkView.visibility = View.INVISIBLE
        }
        calendarHolder.rootLayout.setOnClickListener {
            // Items with isEmptyData true are not clickable, while null counts as real data; the
            // position passed is the one captured at bind time.
            if (item.isEmptyData != true) clickListener?.onItemClick(position, item, calendarHolder)
        }
    }
}
