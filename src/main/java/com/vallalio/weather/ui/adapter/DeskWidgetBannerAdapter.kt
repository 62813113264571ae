/*
 * Feeds DeskWidgetBean items to a banner, inflating item_desk_widget_banner for each page holder
 * and showing the bean's cover drawable as that page's image.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.vallalio.weather.data.model.bean.DeskWidgetBean
import com.vallalio.weather.ui.holder.DeskWidgetBannerViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.zenvora.qqtq.R

/**
 * 桌面组件引导弹窗的轮播: one widget cover per page.
 */
class DeskWidgetBannerAdapter(context: Context, list: List<DeskWidgetBean>?) :
    BannerAdapter<DeskWidgetBean, DeskWidgetBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): DeskWidgetBannerViewHolder {
        // BannerUtils.getView inflates the page layout against the parent the banner supplies.
        return DeskWidgetBannerViewHolder(BannerUtils.getView(parent, R.layout.item_desk_widget_banner))
    }

    override fun onBindView(holder: DeskWidgetBannerViewHolder, data: DeskWidgetBean, position: Int, size: Int) {
        holder.bgImage.setImageResource(data.cover)
    }
}
