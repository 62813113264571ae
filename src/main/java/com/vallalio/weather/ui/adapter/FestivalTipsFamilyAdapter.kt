/*
 * Binds festival entries to RecyclerView rows built from item_festival_tips_family, each showing a
 * name, a date and a day count. setDataList copies the entries and forces a full rebind, and
 * onBindViewHolder fills each FestivalTipsFamilyHolder that onCreateViewHolder creates, using the
 * entry at its position.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.FestivalTipsBean
import com.vallalio.weather.ui.holder.FestivalTipsFamilyHolder
import com.zenvora.qqtq.R

class FestivalTipsFamilyAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList: ArrayList<FestivalTipsBean> = arrayListOf()

    /**
     * A null list leaves the existing rows untouched. Because the entries are copied, the caller's
     * list can change without affecting what is shown until the next call.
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
            // The cast holds because onCreateViewHolder only ever builds FestivalTipsFamilyHolder.
            val defaultHolder = holder as FestivalTipsFamilyHolder
            val festivalTip = dataList[position]

            defaultHolder.nameView?.text = festivalTip.name.toString()
            defaultHolder.dateView?.text = festivalTip.date.toString()

            when {
                festivalTip.day == 1 ->
                    defaultHolder.dayView?.text = "明天"
                festivalTip.day == 2 ->
                    defaultHolder.dayView?.text = "后天"
                else ->
                    defaultHolder.dayView?.text = "${festivalTip.day}天"
            }

            // Only the last row hides its bottom view; for example, with 4 entries that is
            // position 3. The other rows reset it to VISIBLE because holders are reused.
            if (position == dataList.size - 1) {
                defaultHolder.bottomView?.visibility = View.INVISIBLE
            } else {
                defaultHolder.bottomView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FestivalTipsFamilyHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_festival_tips_family, parent, false)
        )
    }
}
