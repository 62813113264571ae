package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvora.qqtq.R

class CurrentWtIndexHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs before the fields below, so a missing or wrongly typed cl_root fails construction
     * first.
     */
    init {
        // Only checked for presence and type; the layout is not kept
        val layout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    }

    /**
     * Ids here and on the next line come from com.vallaria.ad.R.
     */
    val iconView: ImageView = itemView.findViewById(com.vallaria.ad.R.id.img_icon)
    val titleView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_title)
    val valueView: TextView = itemView.findViewById(R.id.tv_value)
}
