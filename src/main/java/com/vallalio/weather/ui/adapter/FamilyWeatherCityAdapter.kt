/*
 * Shows family-weather addresses as selectable tabs with BaseQuickAdapter, which inflates the item
 * layout and calls convert for each row. Which row is selected is held in each bean's isSelect
 * flag, and the row views are drawn from that flag. A tap on a row sets the flag on that row only,
 * clears it on every other bean in the adapter's data, and redraws the whole list. It then tells
 * OnCityClickListener the position and bean that were chosen.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeView
import com.vallalio.weather.data.model.bean.FamilyWeatherAddressBean
import com.zenvora.qqtq.R

class FamilyWeatherCityAdapter(
    mData: ArrayList<FamilyWeatherAddressBean>,
    private var callBack: OnCityClickListener
) : BaseQuickAdapter<FamilyWeatherAddressBean, BaseViewHolder>(
    R.layout.fragment_family_weather_tag_address_item, mData
) {


    override fun convert(
        holder: BaseViewHolder,
        item: FamilyWeatherAddressBean
    ) {
        val rlAddress = holder.getView<RelativeLayout>(R.id.rl_address)
        val tvAddress = holder.getView<TextView>(R.id.tv_address)
        val selectLineView = holder.getView<ShapeView>(R.id.select_line_view)
        val imgLocation = holder.getView<ImageView>(R.id.img_location)
        // A null addressName leaves the recycled text unchanged.
        item?.addressName?.let { tvAddress.text= it }
        // Both flags are applied in both branches because holders are reused between rows.
        if (item.isLocation){
            imgLocation.visibility=View.VISIBLE
        }else{
            imgLocation.visibility=View.GONE
        }
        if (item.isSelect){
            tvAddress.setTextColor(Color.parseColor("#000000"))
            selectLineView.visibility=View.VISIBLE
            rlAddress.setBackgroundColor(Color.parseColor("#ffffff"))
        }else{
            tvAddress.setTextColor(Color.parseColor("#999999"))
            selectLineView.visibility=View.GONE
            rlAddress.setBackgroundColor(Color.parseColor("#F3F3F3"))
        }
        rlAddress.setOnClickListener {
            // Example: with three addresses and a tap on position 1, the isSelect flags become
            // false, true, false.
            for ((index,data) in data.withIndex()){
                if (index==holder.position){
                    data.isSelect=true
                }else{
                    data.isSelect=false
                }
            }
            // The whole list is redrawn because the previously selected row, wherever it is, must
            // lose its highlight too.
            notifyDataSetChanged()
            callBack.onItemSelected(holder.position,item)
        }
    }
    interface OnCityClickListener {
        fun onItemSelected(position: Int, bean: FamilyWeatherAddressBean)
    }
}
