package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.layout.ShapeConstraintLayout
import com.zenvora.qqtq.R

class TwentyFourHoursWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    /**
     * The time id comes from com.vallaria.ad.R while the others use the app R; both must exist in the
     * item layout.
     */
    val timeView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_time)
    val iconView: ImageView = itemView.findViewById(R.id.img_weather_icon)
    val describeView: TextView = itemView.findViewById(R.id.tv_describe)
    val tempView: TextView = itemView.findViewById(R.id.tv_tempe)
}
