/*
 * Binds selectable avatar images, drawing the selected one with a blue border and check mark and
 * every other one with a light border. Tapping an image moves the selection to it by rewriting
 * isSelect on every item, rebinds the list, then reports the choice through OnImageActionListener.
 * Selection lives only in the data items, so any rebind redraws it correctly.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.data.model.bean.FamilyWeatherImageBean
import com.zenvora.qqtq.R

class FamilyWeatherImageAdapter(
    mData: ArrayList<FamilyWeatherImageBean>,
    private val callBack: OnImageActionListener
) : BaseQuickAdapter<FamilyWeatherImageBean, BaseViewHolder>(
    R.layout.fragment_family_weather_tag_family_image,
    mData
) {

    /**
     * 图片选项交互回调
     */
    interface OnImageActionListener {
        fun onImageSelected(position: Int, data: FamilyWeatherImageBean)
        fun onShowBigImage(position: Int, data: FamilyWeatherImageBean)
    }


    override fun convert(helper: BaseViewHolder, item: FamilyWeatherImageBean) {
        val slImage = helper.getView<ShapeRelativeLayout>(R.id.sl_image)
        val peopleImage = helper.getView<ImageView>(R.id.people_image)
        val showBigImage = helper.getView<LinearLayout>(R.id.show_big_image)
        val selectTripImg = helper.getView<ImageView>(R.id.img_select_trip)

        peopleImage.setImageResource(item.imageId)
        // The selected item gets a blue border with the check mark; the others get a light grey
        // border. The builder change takes effect only after intoBackground().
        if (item.isSelect) {
            selectTripImg.visibility = View.VISIBLE
            val builder = slImage.getShapeDrawableBuilder()
            builder.setStrokeColor(Color.parseColor("#1E82FF"))
            builder.setStrokeWidth(2)
            builder.intoBackground()
        } else {
            selectTripImg.visibility = View.GONE
            val builder = slImage.getShapeDrawableBuilder()
            builder.setStrokeColor(Color.parseColor("#F3F3F3"))
            builder.setStrokeWidth(2)
            builder.intoBackground()
        }

        // A preview request leaves the selection unchanged.
        showBigImage.setOnClickListener { v: View? ->
            callBack.onShowBigImage(helper.position,item)
        }

        // isSelect is updated before the callback, so the listener already sees the new selection.
        // notifyDataSetChanged is needed because the previously selected row must also redraw its
        // border.
        slImage.setOnClickListener{ v: View? ->
            data.forEachIndexed { index, familyWeatherImageBean ->
                if (helper.position == index){
                    familyWeatherImageBean.isSelect = true
                }else{
                    familyWeatherImageBean.isSelect = false
                }
            }
            notifyDataSetChanged()
            callBack.onImageSelected(helper.position,item)
        }

    }
}
