/*
 * Lists HealthSuggestBean entries, each inflated from item_health_suggest; setData replaces the
 * list wholesale and redraws every row, ignoring a null list.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.HealthSuggestBean
import com.vallalio.weather.ui.holder.HealthSuggestHolder
import com.zenvora.qqtq.R

/**
 * 空气质量页的健康建议
 */
@SuppressLint("NotifyDataSetChanged")
class HealthSuggestAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = ArrayList<HealthSuggestBean>()

    fun setData(list: List<HealthSuggestBean>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_health_suggest, parent, false)
        return HealthSuggestHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suggestHolder = holder as HealthSuggestHolder
        val bean = dataList[position]
        // A null title or value shows blank text, so a reused holder does not keep the previous
        // entry's text.
        suggestHolder.titleView.text = bean.title ?: ""
        suggestHolder.valueView.text = bean.value ?: ""
        // With res null the cover is left as it was, showing whatever the holder last displayed.
        bean.res?.let { suggestHolder.coverView.setImageResource(it) }
    }
}
