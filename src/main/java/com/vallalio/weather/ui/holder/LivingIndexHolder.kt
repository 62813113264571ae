/*
 * Looks up, once per recycled row, the root, icon, description and index views that an adapter
 * binds. The icon id comes from com.vallaria.ad.R, so the inflated layout must contain that id.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvora.qqtq.R

class LivingIndexHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout:ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val iconView:ImageView = itemView.findViewById(com.vallaria.ad.R.id.img_icon)
    val describeView:TextView = itemView.findViewById(R.id.tv_describe)
    val indexView:TextView = itemView.findViewById(R.id.tv_index)
}
