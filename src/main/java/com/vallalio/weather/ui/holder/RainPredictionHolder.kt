/*
 * Caches a row's root layout, RainPredictionChart and time text so an adapter can bind them. The
 * time id comes from com.vallaria.ad.R, so the inflated layout must contain it.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.vallalio.weather.ui.widget.RainPredictionChart
import com.zenvora.qqtq.R

class RainPredictionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val chartView: RainPredictionChart = itemView.findViewById(R.id.rain_chart_view)
    val timeView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_time)

}
