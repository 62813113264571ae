/*
 * Caches a row's root, icon and name views. The icon and name ids come from com.vallaria.ad.R, and
 * construction throws if the inflated layout lacks any of the three ids.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvora.qqtq.R

class WeatherServicesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout:ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val iconView:ImageView = itemView.findViewById(com.vallaria.ad.R.id.img_icon)
    val nameView:TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_name)
}
