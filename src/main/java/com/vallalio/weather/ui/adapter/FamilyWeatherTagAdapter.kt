/*
 * Binds the tag chips used to pick a family member's label, and treats the last chip as the
 * custom-tag entry. Each chip's fill and text color follow item.isSelect. A tap reports the tag,
 * with a flag telling whether it was the custom entry, then moves the selection to that chip and
 * rebinds the whole list.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.data.model.bean.FamilyWeatherTagBean
import com.zenvora.qqtq.R

class FamilyWeatherTagAdapter(
    mData: ArrayList<FamilyWeatherTagBean>,
    private val callBack: OnTagSelectListener
) : BaseQuickAdapter<FamilyWeatherTagBean, BaseViewHolder>(
    R.layout.fragment_family_weather_tag_item, mData
) {

    /**
     * Holds the list passed in as mData and is used only to find the last position, which marks
     * the custom tag.
     */
    private val tagList: ArrayList<FamilyWeatherTagBean> = mData

    /**
     * 标签选项点击回调
     */
    interface OnTagSelectListener {
        // 标签选中
        fun onTagSelected(position: Int, data: FamilyWeatherTagBean, isCustomTag: Boolean)
    }

    override fun convert(helper: BaseViewHolder, item: FamilyWeatherTagBean) {
        val tagNameTv = helper.getView<TextView>(R.id.tag_name)
        val showTagName = item.tag
            // A null tag leaves the text and size as they were.
            if (showTagName != null) {
                tagNameTv.text = showTagName
                // Tags longer than four characters drop to 13 sp, so a five-character tag gets 13
                // sp and a four-character one gets 15 sp.
                if (showTagName.length > 4) {
                    tagNameTv.textSize = 13f
                } else{
                    tagNameTv.textSize = 15f
                }
            }
        val slTag = helper.getView<ShapeRelativeLayout>(R.id.sl_tag)
        // Fill color and text color switch together. The fill change applies only after intoBackground().
        if (item.isSelect) {
            // 选中状态
            slTag.shapeDrawableBuilder.setSolidColor(Color.parseColor("#1E82FF"))
            slTag.shapeDrawableBuilder.intoBackground()
            helper.setTextColor(R.id.tag_name, Color.parseColor("#FFFFFF"))
        } else {
            helper.setTextColor(R.id.tag_name, Color.parseColor("#555555"))
            slTag.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
            slTag.shapeDrawableBuilder.intoBackground()
        }
        // The custom chip, while unselected, gets blue text instead of grey. This must run after
        // the color set above, or that color would win.
        if (tagList.size - 1 == helper.position && !item.isSelect) {
            // 自定义标签未选中样式
            helper.setTextColor(R.id.tag_name, Color.parseColor("#1E82FF"))
        }
        // The callback fires before isSelect changes, so the listener still sees the previous
        // selection in the data. The custom flag depends only on this chip being in the last
        // position.
        slTag.setOnClickListener { view: View? ->
            if (tagList.size - 1 != helper.position) {
                callBack.onTagSelected(helper.position, item, false)
            } else {
                callBack.onTagSelected(helper.position, item, true)
            }

            // 重置所有选中状态
            data.forEachIndexed { index, familyWeatherTagBean ->
                if (helper.position == index) {
                    familyWeatherTagBean.isSelect = true
                } else {
                    familyWeatherTagBean.isSelect = false
                }
            }
            // Rebinding the whole list is needed so the previously selected chip loses its fill.
            notifyDataSetChanged()
        }
    }
}
