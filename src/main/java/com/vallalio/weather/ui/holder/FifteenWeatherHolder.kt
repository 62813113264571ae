/*
 * Caches the views of one day in the fifteen-day forecast, grouped as daytime fields, a TempChart,
 * night fields, a wind grade and an AQI label. All thirteen lookups run once at construction, so
 * each bind only sets contents.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.ui.widget.TempChart
import com.zenvora.qqtq.R

class FifteenWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeLinearLayout = itemView.findViewById(R.id.ll_root)
    val dayTitleView: TextView = itemView.findViewById(R.id.tv_day_title)
    val dateView: TextView = itemView.findViewById(R.id.tv_date)
    val dayDescView: TextView = itemView.findViewById(R.id.tv_day_desc)
    val dayIconView: ImageView = itemView.findViewById(R.id.img_day_weather_icon)
    val dayTempView: TextView = itemView.findViewById(R.id.tv_day_tempe)
    /**
     * The lookup casts to TempChart, so temp_chart_view must be that custom view in the layout.
     */
    val tempChartView: TempChart = itemView.findViewById(R.id.temp_chart_view)
    val nightTempView: TextView = itemView.findViewById(R.id.tv_night_tempe)
    val nightIconView: ImageView = itemView.findViewById(R.id.img_bototm_weather_icon)
    /**
     * The night description is split across two text views.
     */
    val nightDescView1: TextView = itemView.findViewById(R.id.tv_night_desc1)
    val nightDescView2: TextView = itemView.findViewById(R.id.tv_night_desc2)
    val windGradeView: TextView = itemView.findViewById(R.id.tv_wind_grade)
    val aqiView: ShapeTextView = itemView.findViewById(R.id.sp_aqi)
}
