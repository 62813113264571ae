/*
 * Caches the views of one 24-hour air quality row once, at construction, so the adapter can set
 * time, value, tip and chart on each bind without searching the item view again.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.ui.widget.AirQuality24ChartCurve
import com.vallaria.ad.R

class AirQuality24HoursHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each typed lookup here is null-checked and cast, so a missing id or a wrong view type throws
     * while the holder is being built.
     */
    val rootLayout: ShapeRelativeLayout = itemView.findViewById(R.id.rl_root)

    init {
        // Only checked for presence and type; the layout is not kept
        val layout: ShapeLinearLayout = itemView.findViewById(com.zenvora.qqtq.R.id.cl_root)
    }

    val timeView: TextView = itemView.findViewById(R.id.tv_time)
    val valueView: TextView = itemView.findViewById(com.zenvora.qqtq.R.id.tv_value)
    val tipsView: ShapeTextView = itemView.findViewById(com.zenvora.qqtq.R.id.sp_tv_tips)
    val chartView: AirQuality24ChartCurve = itemView.findViewById(com.zenvora.qqtq.R.id.air_quality_chart_view)
}
