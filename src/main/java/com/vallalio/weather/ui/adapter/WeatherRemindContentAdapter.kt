/*
 * Lists the reminder texts shown in the weather-reminder dialog, one row per string from a fixed
 * list, and hands the tapped string itself, not its position, to the listener given at
 * construction.
 */
package com.vallalio.weather.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.databinding.DialogWeatherRemindMainItemBinding

/**
 * 天气提醒弹窗的提醒内容列表
 */
class WeatherRemindContentAdapter(
    private val contents: List<String>,
    private val listener: ContentClickListener
) : RecyclerView.Adapter<WeatherRemindContentAdapter.ContentHolder>() {

    interface ContentClickListener {
        fun onContentClick(content: String)
    }

    class ContentHolder(val binding: DialogWeatherRemindMainItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(DialogWeatherRemindMainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.binding.remindContent.text = content
        // The click captures this row's string, so the listener receives exactly the text shown.
        holder.binding.root.setOnClickListener { listener.onContentClick(content) }
    }
}
