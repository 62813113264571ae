/*
 * Caches the root, cover image, value and title views of one health suggestion item, resolved once
 * when the holder is constructed.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvora.qqtq.R

class HealthSuggestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is a non-null typed lookup, so if cl_root is missing from the inflated layout,
     * construction throws rather than yielding null.
     */
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val coverView: ImageView = itemView.findViewById(R.id.img_cover)
    val valueView: TextView = itemView.findViewById(R.id.tv_value)
    /**
     * tv_title is taken from com.vallaria.ad.R.
     */
    val titleView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_title)
}
