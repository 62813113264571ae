/*
 * Shows the home page's weather-service entries as icon-and-name cells. setDataList replaces the
 * held list and redraws every cell, and one optional listener set with setOnServiceClickListener
 * hears taps on a cell's root layout, along with the bean and its holder.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.ui.holder.WeatherServicesHolder
import com.zenvora.qqtq.R

/**
 * 首页天气服务入口
 */
@SuppressLint("NotifyDataSetChanged")
class WeatherServicesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ServiceClickListener {
        fun onServiceClick(position: Int, data: WeatherServicesBean, holder: WeatherServicesHolder)
    }

    private val dataList = ArrayList<WeatherServicesBean>()
    private var clickListener: ServiceClickListener? = null

    fun setOnServiceClickListener(listener: ServiceClickListener) {
        clickListener = listener
    }

    /**
     * A null list is ignored so the current cells stay; an empty list removes them all.
     */
    fun setDataList(list: List<WeatherServicesBean>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_weather_services, parent, false)
        return WeatherServicesHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val servicesHolder = holder as WeatherServicesHolder
        val bean = dataList[position]
        servicesHolder.iconView.setImageResource(bean.res)
        servicesHolder.nameView.text = bean.name
        servicesHolder.rootLayout.setOnClickListener {
            // Position and bean are those captured when the cell was bound; with no listener set
            // the tap is dropped.
            clickListener?.onServiceClick(position, bean, servicesHolder)
        }
    }
}
