/*
 * Caches one festival tip row's text and line views, found once when the holder is built.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallaria.ad.R

/**
 * Only tv_name uses the imported com.vallaria.ad.R.
 */
class FestivalTipsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.tv_name)
    val dateView: TextView = itemView.findViewById(com.zenvora.qqtq.R.id.tv_date)
    val dayView: TextView = itemView.findViewById(com.zenvora.qqtq.R.id.tv_day)
    val topLineView: View = itemView.findViewById(com.zenvora.qqtq.R.id.view_top_line)
    /**
     * Being private, only the top line is reachable from outside the holder; this lookup still
     * runs and throws if the id is absent.
     */
    private val bottomLineView: View = itemView.findViewById(com.zenvora.qqtq.R.id.view_bottom_line)
}
