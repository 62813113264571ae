/*
 * Caches one item's root, cover, title and status views, all resolved once when the holder is
 * constructed.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.zenvora.qqtq.R

class DestWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    val coverView: ImageView = itemView.findViewById(R.id.img_cover)
    /**
     * The title id is taken from com.vallaria.ad.R, unlike the other three.
     */
    val titleView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_title)
    val statusView: ShapeTextView = itemView.findViewById(R.id.tv_stetes)
}
