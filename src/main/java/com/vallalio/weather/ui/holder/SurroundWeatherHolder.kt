/*
 * Caches the views of one row so that binding needs no repeated lookups: a place name, then a
 * separate icon, description and temperature for day and for night. Every id comes from the app R.
 * Assigning the lookups to non-null properties makes construction throw if the inflated layout
 * lacks any of them.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.layout.ShapeLinearLayout
import com.zenvora.qqtq.R

class SurroundWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeLinearLayout = itemView.findViewById(R.id.ll_root)
    val localNameView: TextView = itemView.findViewById(R.id.tv_local_name)
    val dayIconView: ImageView = itemView.findViewById(R.id.img_day_weather_icon)
    val dayDescView: TextView = itemView.findViewById(R.id.tv_day_desc)
    val dayTempView: TextView = itemView.findViewById(R.id.tv_day_tempe)
    val nightIconView: ImageView = itemView.findViewById(R.id.img_night_weather_icon)
    val nightDescView: TextView = itemView.findViewById(R.id.tv_night_desc1)
    val nightTempView: TextView = itemView.findViewById(R.id.tv_night_tempe)

}
