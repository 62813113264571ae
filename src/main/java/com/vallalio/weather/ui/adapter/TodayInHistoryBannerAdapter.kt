/*
 * Feeds a banner carousel with today-in-history entries, turning each into a card that shows its
 * event time, title, content and a running number.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.ToadyInHistoryContentBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.zenvora.qqtq.R

class TodayInHistoryBannerAdapter(mContext: Context, list: List<ToadyInHistoryContentBean?>?) :
    BannerAdapter<ToadyInHistoryContentBean?, RecyclerView.ViewHolder>(list) {
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: ToadyInHistoryContentBean?,
        position: Int,
        size: Int
    ) {
        // Null entries are left unbound. The cast holds because onCreateHolder only creates
        // MyViewHolder.
        if (data != null) {
            (holder as MyViewHolder).bind(data, position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Every page uses the same layout, so viewType is not consulted.
        val view = BannerUtils.getView(parent, R.layout.item_recycler_today_in_history)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: ToadyInHistoryContentBean, position: Int) {
            // The views are looked up on every bind because the holder keeps no references to
            // them.
            val mHistoryDate = itemView.findViewById<TextView>(com.vallalio.weather.R.id.tv_history_date)
            val mHistoryTitle = itemView.findViewById<TextView>(com.vallalio.weather.R.id.tv_history_title)
            val mHistoryContent = itemView.findViewById<TextView>(com.vallalio.weather.R.id.tv_history_content)
            val mNumberTv     = itemView.findViewById<TextView>(com.vallalio.weather.R.id.tv_number)
            mHistoryDate.text = data.eventTime
            mHistoryTitle.text = data.eventTitle
            mHistoryContent.text = data.eventContent
            // The number is one-based, so the entry at position 0 shows 1 and position 4 shows 5.
            mNumberTv.text ="${position+1}"
        }
    }
}
