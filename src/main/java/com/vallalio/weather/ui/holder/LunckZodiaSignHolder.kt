package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvora.qqtq.R

class LunckZodiaSignHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout:ConstraintLayout = itemView.findViewById(R.id.cl_root)
    /**
     * These ids come from com.vallaria.ad.R; the inflated item layout must still contain views
     * carrying them.
     */
    val iconView:ImageView = itemView.findViewById(com.vallaria.ad.R.id.img_icon)
    val nameView:TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_name)
}
