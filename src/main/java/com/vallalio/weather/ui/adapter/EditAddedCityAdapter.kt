/*
 * Binds the saved cities on a city-editing screen and sends delete and reminder actions back
 * through OnCityActionListener. The city list comes in through the constructor and is only read
 * here, so the caller changes it and must notify the adapter. Each row's label is built from
 * fullAddress and city. ChannelInfo.isEnabled() then picks one of two modes: when it is off, the
 * located city and ordinary cities get different font, icons, buttons and background; when it is
 * on, a reminder-city button is shown whose state comes from a JSON list of adCodes stored under
 * "noticeCityJson" in KvStoreUtil.
 */
package com.vallalio.weather.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.DraggableModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.AddedCityWeatherBean
import com.vallalio.weather.databinding.ItemEditAddedCityBinding
import com.vallalio.weather.utils.ChannelInfo

class EditAddedCityAdapter(
    private val cityList: List<AddedCityWeatherBean?>?,
    val activity: Activity,
    private var itemClickListener: OnCityActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableModule {

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return cityList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (cityList != null) {
            // A null entry binds nothing, so the recycled row keeps whatever it showed before.
            val city = cityList[i]
            if (city != null && holder is ViewHolder) {
                holder.binding.tvCityName.text = city.city

                // Example: fullAddress "Haidian District" and city "Beijing" give "Haidian
                // District-Beijing"; if fullAddress already contains "Beijing" it is shown alone;
                // an empty fullAddress leaves just the city name.
                if (!TextUtils.isEmpty(city.fullAddress)) {
                    // 完整地址有值，那么就使用它
                    holder.binding.tvCityName.text = city.fullAddress
                    if (!TextUtils.isEmpty(city.city)) {
                        if (!city.fullAddress!!.contains(city.city!!)) {
                            holder.binding.tvCityName.text =  (city.fullAddress + "-" + city.city)
                        }
                    }
                }
                holder.binding.tvCityName.isSelected = true

                // Both branches set the typeface, every visibility and the background, because a
                // recycled row may have shown the other kind of city before.
                if (!ChannelInfo.isEnabled()) {
                    // A city with isLocation 1 is the located city: bold text, location icon, no
                    // delete button, and an up icon that is hidden but still takes up space.
                    if (city.isLocation == 1) {
                        // 定位城市
                        val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        holder.binding.tvCityName.typeface = typeface
                        holder.binding.slDelete.visibility = View.GONE
                        holder.binding.ivLocation.visibility = View.VISIBLE
                        holder.binding.iconEditCityUp.visibility = View.INVISIBLE
                        val builder = holder.binding.rlContent.getShapeDrawableBuilder()
                        builder.setSolidColor(Color.parseColor("#EAF3FF"))
                        builder.intoBackground()
                    } else {
                        val typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        holder.binding.tvCityName.typeface = typeface
                        holder.binding.ivLocation.visibility = View.GONE
                        holder.binding.slDelete.visibility = View.VISIBLE
                        holder.binding.iconEditCityUp.visibility = View.VISIBLE
                        val builder = holder.binding.rlContent.getShapeDrawableBuilder()
                        builder.setSolidColor(Color.parseColor("#F1F4F8"))
                        builder.intoBackground()
                    }
                }


                if (ChannelInfo.isEnabled()) {
                    // The stored string is parsed again with Gson into an ArrayList of Int on
                    // every bind.
                    val str = KvStoreUtil.getString("noticeCityJson", "")!!
                    // When nothing is stored yet, the button's text and background stay as the
                    // layout or the previous bind left them.
                    if (str.isNotEmpty()) { // 已经有缓存，说明用户已经选择过
                        val itemType = object : TypeToken<ArrayList<Int>>() {}.type
                        val list: ArrayList<Int> = Gson().fromJson(str, itemType)
                        // Example: stored "[101,202]" and city.adCode 202 mark this row as a
                        // reminder city, and adCode 303 does not.
                        if (list.contains(city.adCode)) { // 是提醒城市
                            val builder = holder.binding.tvNoticeCityTrip.shapeDrawableBuilder
                            builder.setSolidColor(Color.parseColor("#8016D187"))
                            builder.intoBackground()
                            holder.binding.tvNoticeCityTrip.text = "已为提醒城市"

                            val builder2 = holder.binding.tvNoticeCityTrip.shapeDrawableBuilder
                            builder2.setSolidColor(Color.parseColor("#C2C2C2"))
                            builder2.intoBackground()
                        } else { // 不是提醒城市
                            val builder = holder.binding.tvNoticeCityTrip.shapeDrawableBuilder
                            builder.setSolidColor(Color.parseColor("#16D187"))
                            builder.intoBackground()
                            holder.binding.tvNoticeCityTrip.text = "设为提醒城市"

                            val builder2 = holder.binding.tvNoticeCityTrip.shapeDrawableBuilder
                            builder2.setSolidColor(Color.parseColor("#16D187"))
                            builder2.intoBackground()
                        }
                    }

                    holder.binding.tvNoticeCityTrip.setOnClickListener {
                        // A tap only asks the listener to turn reminders on, with isRemind true,
                        // and does nothing once the label shows the reminder-city text.
                        if (city != null && holder.binding.tvNoticeCityTrip.text != "已为提醒城市") {
                            itemClickListener.onRemindToggle(city, true)
                        }
                    }
                }

                // This listener is set in both modes, even though the located city hides slDelete
                // in the non-channel mode.
                holder.binding.slDelete.setOnClickListener {
                    if (city != null) {
                        itemClickListener.onCityDelete(city)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEditAddedCityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * All rows share one view type, so any holder can be reused for any city.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class ViewHolder(val binding: ItemEditAddedCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnCityActionListener {
        fun onRemindToggle(city: AddedCityWeatherBean, isRemind: Boolean)

        fun onCityDelete(city: AddedCityWeatherBean)
    }
}
