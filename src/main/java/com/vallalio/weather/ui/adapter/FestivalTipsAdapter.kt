/*
 * Binds a list of festival entries to RecyclerView rows that show a name, a date and a day count.
 * setDataList copies the entries and forces a full rebind, onCreateViewHolder inflates
 * item_festival_tips into a FestivalTipsHolder, and onBindViewHolder fills that holder from the
 * entry at its position.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.FestivalTipsBean
import com.vallalio.weather.ui.holder.FestivalTipsHolder
import com.zenvora.qqtq.R

class FestivalTipsAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList: ArrayList<FestivalTipsBean> = arrayListOf()

    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied, so later
     * edits to the caller's list show only after another call.
     */
    fun setDataList(list: ArrayList<FestivalTipsBean>?) {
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
        if (dataList.size > 0) {
            val defaultHolder = holder as FestivalTipsHolder
            val festivalTip = dataList[position]

            defaultHolder.nameView?.text = festivalTip.name.toString()
            defaultHolder.dateView?.text = festivalTip.date.toString()

            // Days 1 and 2 get fixed labels, and any other count shows the number plus a suffix;
            // for example, day 5 becomes "5天".
            when {
                festivalTip.day == 1 ->
                    defaultHolder.dayView?.text = "明天"
                festivalTip.day == 2 ->
                    defaultHolder.dayView?.text = "后天"
                else ->
                    defaultHolder.dayView?.text = "${festivalTip.day}天"
            }

            // Only the first row hides its top line. The other rows set VISIBLE explicitly because
            // a recycled holder may still be INVISIBLE.
            if (position == 0) {
                defaultHolder.topLineView?.visibility = View.INVISIBLE
            } else {
                defaultHolder.topLineView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FestivalTipsHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_festival_tips, parent, false)
        )
    }
}
