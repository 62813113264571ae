/*
 * Lists surrounding counties' weather on the forecast page from a fixed list of fifteen-day infos,
 * showing for each its name, today's low-to-high range and the morning weather icon.
 */
package com.vallalio.weather.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.databinding.ItemWeatherPredictionSurroundBinding
import com.vallalio.weather.helper.WeatherHelper

/**
 * 天气预测页的周边城市天气: each surrounding county with today's temperature range and weather.
 */
class WeatherPredictionSurroundAdapter(
    private val weatherInfos: List<FifteenDayWeatherInfo>
) : RecyclerView.Adapter<WeatherPredictionSurroundAdapter.SurroundHolder>() {

    class SurroundHolder(val binding: ItemWeatherPredictionSurroundBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = weatherInfos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurroundHolder {
        return SurroundHolder(ItemWeatherPredictionSurroundBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SurroundHolder, position: Int) {
        val info = weatherInfos[position]
        // Falls back from county name to city name to empty text.
        holder.binding.tvSurroundAddress.text = info.countyCn ?: info.cityCn ?: ""
        // details[0] is yesterday, details[1] today
        val today = info.details?.getOrNull(1)
        // With no entry for today the range is blank; otherwise a missing low gives for instance
        // --~8°.
        holder.binding.tvTemp.text = if (today == null) "" else
            "${today.minTemperature?.toInt() ?: "--"}~${today.maxTemperature?.toInt() ?: "--"}°"
        // A missing or non-integer morning index, or no entry for today, uses icon code 0.
        holder.binding.tvWeatherType.setImageResource(
            WeatherHelper.getInstance().getWeatherIcon(today?.weatherIndexAm?.toIntOrNull() ?: 0)
        )
    }
}
