/*
 * Binds (title, content) string pairs from dataList to item_more_function cells: the first
 * component goes to titleView and the second to contentView, and a tap on the cell reports its
 * position.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.ui.holder.ItemMoreFunctionHolder
import com.zenvora.qqtq.R

/**
 * 更多服务: a grid of title/content entries; a click reports the entry's position.
 */
class ItemMoreFunctionAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val dataList = ArrayList<Pair<String, String>>()
    /**
     * Only one listener is kept; setting another replaces it, and with none set taps do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_more_function, parent, false)
        return ItemMoreFunctionHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val functionHolder = holder as ItemMoreFunctionHolder
        val (title, content) = dataList[position]
        functionHolder.titleView.text = title
        functionHolder.contentView.text = content
        // The position is captured at bind time rather than looked up at click time, so it is the
        // index into dataList as of the last bind.
        functionHolder.rootLayout.setOnClickListener { clickListener?.onItemClick(position) }
    }
}
