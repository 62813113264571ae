/*
 * Caches the root, title and content views of one more-function item, found once at construction;
 * any missing id or wrong view type throws there.
 */
package com.vallalio.weather.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.zenvora.qqtq.R

class ItemMoreFunctionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    /**
     * These two ids use com.vallaria.ad.R.
     */
    val titleView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_title)
    val contentView: TextView = itemView.findViewById(com.vallaria.ad.R.id.tv_content)
}
