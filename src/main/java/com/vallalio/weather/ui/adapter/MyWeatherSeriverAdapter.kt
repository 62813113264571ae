/*
 * Lists the profile page's weather-service menu entries, each an icon and a name bound through
 * view binding from the fixed list given at construction.
 */
package com.vallalio.weather.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.MyWeatherSeriverBean
import com.vallalio.weather.databinding.ItemMyServiceMenuBinding

/**
 * 我的页面的天气服务菜单; a click reports the entry's type.
 */
class MyWeatherSeriverAdapter(
    private val items: List<MyWeatherSeriverBean>,
    private val listener: OnServiceClickListener
) : RecyclerView.Adapter<MyWeatherSeriverAdapter.MenuHolder>() {

    interface OnServiceClickListener {
        fun onMenuClick(position: Int)
    }

    /**
     * Keeps the row binding so each bind reaches its views without lookups.
     */
    class MenuHolder(val binding: ItemMyServiceMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(ItemMyServiceMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item = items[position]
        holder.binding.imgMenu.setImageResource(item.icon)
        holder.binding.tvMenuName.text = item.name
        // The listener's position parameter receives the entry's type, not its row index, so
        // reordering the list does not change what a tap reports.
        holder.binding.root.setOnClickListener { listener.onMenuClick(item.type) }
    }
}
