/*
 * Shows living-index entries as a list of cards, each with the index's Chinese type name and its
 * description text. The owner fills it through setData, which replaces the whole list and redraws
 * every row, and may register one listener that receives taps on a card's root layout.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.ui.holder.LivingIndexHolder
import com.zenvora.qqtq.R

/**
 * 生活指数
 */
@SuppressLint("NotifyDataSetChanged")
class LivingIndexAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnIndexClickListener {
        fun onIndexClick(position: Int, data: LivingIndexItem, holder: LivingIndexHolder)
    }

    private val dataList = ArrayList<LivingIndexItem>()
    private var clickListener: OnIndexClickListener? = null

    fun setOnIndexClickListener(listener: OnIndexClickListener) {
        clickListener = listener
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    fun setData(list: List<LivingIndexItem>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_living_index, parent, false)
        return LivingIndexHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val indexHolder = holder as LivingIndexHolder
        val item = dataList[position]
        indexHolder.indexView.text = item.indexTypeCh ?: ""
        indexHolder.describeView.text = item.indexContent ?: ""
        indexHolder.rootLayout.setOnClickListener {
            // Reports the position and item captured at bind time; because setData rebinds every
            // row, these match the data on screen.
            clickListener?.onIndexClick(position, item, indexHolder)
        }
    }
}
