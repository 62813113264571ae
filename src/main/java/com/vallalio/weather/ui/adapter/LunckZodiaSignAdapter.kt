/*
 * Shows lucky zodiac signs as a list of icon-and-name cells. setData replaces the held list and
 * redraws all rows, and a listener set through setOnZodiaClickListener is told of taps on a cell's
 * root layout, with the sign's type, the bean and the holder.
 */
package com.vallalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.LunckZodiaSignBean
import com.vallalio.weather.ui.holder.LunckZodiaSignHolder
import com.zenvora.qqtq.R

/**
 * 幸运星座列表
 */
@SuppressLint("NotifyDataSetChanged")
class LunckZodiaSignAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnZodiaClickListener {
        fun onZodiaClick(type: Int, bean: LunckZodiaSignBean, holder: LunckZodiaSignHolder)
    }

    private val dataList = ArrayList<LunckZodiaSignBean>()
    private var clickListener: OnZodiaClickListener? = null

    fun setOnZodiaClickListener(listener: OnZodiaClickListener) {
        clickListener = listener
    }

    /**
     * A null list is ignored and leaves the current rows; an empty list clears them.
     */
    fun setData(list: List<LunckZodiaSignBean>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_lunck_zodia_sign, parent, false)
        return LunckZodiaSignHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val signHolder = holder as LunckZodiaSignHolder
        val bean = dataList[position]
        signHolder.iconView.setImageResource(bean.res)
        signHolder.nameView.text = bean.name
        signHolder.rootLayout.setOnClickListener {
            // The first argument is the bean's type, not the row position, so callers tell signs
            // apart by type; with no listener set the tap does nothing.
            clickListener?.onZodiaClick(bean.type, bean, signHolder)
        }
    }
}
