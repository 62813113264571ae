/*
 * Holds one festival tip row's name, date, day and bottom views, looked up once at construction;
 * an absent id throws there.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallaria.ad.R

/**
 * Only tv_name uses the imported com.vallaria.ad.R; the rest are qualified with com.zenvora.qqtq.R.
 */
class FestivalTipsFamilyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.tv_name)
    val dateView: TextView = itemView.findViewById(com.zenvora.qqtq.R.id.tv_date)
    val dayView: TextView = itemView.findViewById(com.zenvora.qqtq.R.id.tv_day)
    /**
     * bottomView is typed as plain View, so any view type with this id is accepted.
     */
    val bottomView: View = itemView.findViewById(com.zenvora.qqtq.R.id.bottom_view)
}
