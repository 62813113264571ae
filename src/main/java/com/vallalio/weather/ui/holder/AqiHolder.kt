/*
 * Keeps the value, title and ShapeView tip views of one AQI entry, looked up once so binding
 * avoids repeated findViewById calls.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeView
import com.zenvora.qqtq.R

class AqiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val valueView: TextView = itemView.findViewById(R.id.tv_value)
    /**
     * The lookup casts to ShapeView, so the view with this id must be a ShapeView or a subclass of
     * it.
     */
    val svTips: ShapeView = itemView.findViewById(R.id.tv_index_color)
    /**
     * Uses com.vallaria.ad.R, unlike the other ids here.
     */
    val titleView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_title)
}
