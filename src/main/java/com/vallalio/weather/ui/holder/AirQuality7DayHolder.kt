/*
 * Holds the views of one day's row in the 7-day air quality list, found once when the holder is
 * created so each bind only sets their contents.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.ui.widget.AirQualityChartCurve
import com.zenvora.qqtq.R

class AirQuality7DayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * rootLayout is typed as ShapeLinearLayout here, so cl_root in this item's layout must be that
     * type or construction fails with a cast error.
     */
    val rootLayout: ShapeLinearLayout = itemView.findViewById(R.id.cl_root)
    val weekView: TextView = itemView.findViewById(R.id.tv_week)
    /**
     * This id comes from com.vallaria.ad.R, not the imported R.
     */
    val timeView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_time)
    val valueView: TextView = itemView.findViewById(R.id.tv_value)
    val chartView: AirQualityChartCurve = itemView.findViewById(R.id.air_quality_chart_view)
    val tipsView: ShapeTextView = itemView.findViewById(R.id.sp_tv_tips)
}
