/*
 * Shows a row of daily forecast cells in which the clicked cell is highlighted as selected.
 * convert styles each cell from its item's isSelect flag, fills in the label, date and icon, and
 * installs a click handler. That handler rewrites isSelect across the list the base adapter
 * displays, refreshes every cell and then reports the clicked position through
 * OnDaySelectedListener.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class CityWeatherEveryDayAdapter(mData: ArrayList<FifteenDayWeatherItem>,private val callBack: OnDaySelectedListener) :
    BaseQuickAdapter<FifteenDayWeatherItem, BaseViewHolder>(R.layout.item_city_weather_detail_every_day, mData) {
    /**
     * Same list instance handed to the base adapter, so flag changes made in the click handler are
     * what the next binds read.
     */
    private var items = mData
    override fun convert(holder: BaseViewHolder, item: FifteenDayWeatherItem) {
        val clEveryDay = holder.getView<RelativeLayout>(R.id.ll_city_weather_every_day)
        val ivBg = holder.getView<ImageView>(R.id.bg_img)
        val ivWeather = holder.getView<ImageView>(R.id.img_weather)
        val tvDesc = holder.getView<TextView>(R.id.tv_date_desc)
        val tvDate = holder.getView<TextView>(R.id.tv_date)

        // isSelect must be non-null for every item, because the !! throws on null.
        if (item.isSelect!!){
            ivBg.setImageResource(R.drawable.bg_weather_every_day_select)
            tvDesc.setTextColor(Color.parseColor("#333333"))
            tvDate.setTextColor(Color.parseColor("#333333"))
        }else{
            ivBg.setImageResource(R.drawable.bg_weather_every_day_unselect)
            tvDesc.setTextColor(Color.parseColor("#FFFFFF"))
            tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // The label depends on adapter position, not on the date: position 0 gets a fixed
        // yesterday label, position 1 a fixed today label, and later positions a short weekday
        // name from weekIndex. A null weekIndex skips this block and leaves the recycled view's
        // previous text.
        item.weekIndex?.toInt()?.let {
            when (holder.position) {
                0 -> {
                    holder.setText(R.id.tv_date_desc, "昨天")
                }
                1 -> {
                    holder.setText(R.id.tv_date_desc, "今天")
                }
                else -> {
                    holder.setText(
                        R.id.tv_date_desc,
                        WeatherHelper.getInstance().getWeekdayShort(it)
                    )
                }
            }
        }
        // forecastTime is read with the yyyyMMddHHmm pattern and shown as whatever
        // DateUtil.getMonthDay returns.
        holder.setText(R.id.tv_date, DateUtil.getMonthDay(item.forecastTime,"yyyyMMddHHmm").toString())
        // A null weatherIndexAm falls back to icon code 0.
        ivWeather.setImageResource(WeatherHelper.getInstance().getWeatherIconV2(item.weatherIndexAm?.toInt()?:0))

        // Clearing every other flag while setting the clicked one leaves a single selection.
        // notifyDataSetChanged is used because both the old and the new selected cell change. The
        // callback runs after the refresh is requested.
        setOnclickNoRepeat(clEveryDay) {
            for((index, item) in items.withIndex()){
                if (index == holder.position){
                    items[index].isSelect = true
                }else{
                    items[index].isSelect = false
                }
            }
            notifyDataSetChanged()
            callBack.onDaySelected(holder.position)
        }

    }

    interface OnDaySelectedListener {
        fun onDaySelected(position: Int)
    }
}
