/*
 * Binds weather index entries to CurrentWtIndexHolder rows that show a title, a value and an icon.
 * setData swaps in a copy of the caller's list and redraws all rows. onBindViewHolder fills each
 * row and catches any exception, which is only printed.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.CurrentWtIndexBean
import com.vallalio.weather.ui.holder.CurrentWtIndexHolder
import com.zenvora.qqtq.R

class CurrentWeatherIndexAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = ArrayList<CurrentWtIndexBean>()
    /**
     * A null list is ignored, and the rows already shown stay.
     */
    fun setData(list: ArrayList<CurrentWtIndexBean>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                // The cast matches because onCreateViewHolder only ever creates
                // CurrentWtIndexHolder.
                val indexHolder = holder as CurrentWtIndexHolder
                val item = dataList[position]
                indexHolder.titleView?.text = item.title.toString()
                indexHolder.valueView?.text = item.value.toString()
                // item.icon is used as a drawable resource id. The #666666 color filter then tints
                // it gray regardless of the drawable's own colors.
                indexHolder.iconView?.setImageResource(item.icon)
                indexHolder.iconView?.setColorFilter(Color.parseColor("#666666"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_current_weather_index, parent, false)
        return CurrentWtIndexHolder(view)
    }
}
