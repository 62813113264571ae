/*
 * Builds the profile page's city cards on a multi-item quick adapter: each item's itemType picks
 * its layout, so the caller must place a type-1 item wherever the add card belongs. Taps on either
 * kind of card go to the listener given at construction.
 */
package com.vallalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.zenvora.qqtq.R

/**
 * 我的页面的城市卡片: one card per city (item type 0) with today's day and night weather, and a
 * trailing "add city" card (item type 1).
 */
class MyCityAdapter(
    weatherItems: MutableList<FifteenDayWeatherItem>,
    stationIds: List<String>,
    private val listener: OnCityActionListener
) : BaseMultiItemQuickAdapter<FifteenDayWeatherItem, BaseViewHolder>(weatherItems) {

    interface OnCityActionListener {
        fun onAddCityClick()
        fun onCityClick(position: Int)
    }

    init {
        addItemType(0, R.layout.item_my_city)
        addItemType(1, R.layout.item_my_city_add)
    }

    override fun convert(holder: BaseViewHolder, item: FifteenDayWeatherItem) {
        if (item.itemType == 1) {
            holder.itemView.setOnClickListener { listener.onAddCityClick() }
            return
        }
        holder.setText(R.id.tv_location_name, item.address ?: "")
        holder.setText(R.id.tv_day_weather, item.weatherAm ?: "")
        holder.setText(R.id.tv_night_weather, item.weatherPm ?: "")
        // A missing temperature shows as --° instead of a number; a present one is converted with
        // toInt.
        holder.setText(R.id.tv_day_temp, "${item.maxTemperature?.toInt() ?: "--"}°")
        holder.setText(R.id.tv_night_temp, "${item.minTemperature?.toInt() ?: "--"}°")
        // An index that is missing or not an integer falls back to icon code 0.
        holder.setImageResource(R.id.img_day_weather_cloudy, WeatherHelper.getInstance().getWeatherIcon(item.weatherIndexAm?.toIntOrNull() ?: 0))
        holder.setImageResource(R.id.img_night_weather_cloudy, WeatherHelper.getInstance().getWeatherIcon(item.weatherIndexPm?.toIntOrNull() ?: 0))
        // The position is read at tap time, not bind time, so it follows later inserts and
        // removals.
        holder.itemView.setOnClickListener { listener.onCityClick(holder.bindingAdapterPosition) }
    }
}
