/*
 * Caches one cell of the fifteen-day calendar, with its root, two date text views and a weather
 * mark image, found once at construction so binds only update them.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.zenvora.qqtq.R

class FifteenWeatherCalendarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    val newCalendarView: TextView = itemView.findViewById(R.id.tv_new_calendar)
    val chineseCalendarView: TextView = itemView.findViewById(R.id.tv_chinese_calendar)
    val weatherMarkView: ImageView = itemView.findViewById(R.id.img_weather_mark)
}
