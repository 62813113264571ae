/*
 * Lists city weather entries in a RecyclerView, where each entry becomes a native ad row, a
 * location row or a swipeable city row, picked by getItemViewType and built in onCreateViewHolder.
 * City rows show an address label, a weather icon and text, and temperatureAm. When
 * ChannelInfo.isEnabled(), they also show a reminder button whose state comes from a JSON list of
 * adCodes stored under noticeCityJson. User actions leave through OnItemClickListener. The cities
 * list is shared state: the swipe listener writes isOpenSwipeLayout on its beans and calls
 * notifyItemChanged, so rebinding closes the other rows.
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

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.module.DraggableModule
import com.daimajia.swipe.SwipeLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.AddedCityWeatherBean
import com.vallalio.weather.databinding.ItemAddCityAdBinding
import com.vallalio.weather.databinding.ItemAddCityBinding
import com.vallalio.weather.databinding.ItemAddCityLocationBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.TextScrollUtils

/**
 * 添加城市的Adapter
 */
class AddedCityAdapter(val cities: List<AddedCityWeatherBean?>?, val activity: Activity,
                       private var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableModule {
    /**
     * A null list gives zero rows, and the count includes ad and location entries, since they live
     * in the same list.
     */
    override fun getItemCount(): Int {
        return cities?.size ?: 0
    }


    /**
     * Ads are checked first, so a bean with yoyoAd set and isRequestLocation == 1 becomes type 1.
     * Any other bean, or a position past the end, gets the superclass default of 0, which
     * onCreateViewHolder turns into a city row.
     */
    override fun getItemViewType(position: Int): Int {
        if (cities != null && cities.size > position) {
            val bean = cities[position]
            if (bean?.yoyoAd != null) {
                return 1
            }
        }
        if (cities != null && cities.size > position) {
            val bean = cities[position]
            if (bean?.isRequestLocation == 1) {
                return -1
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Work is chosen by holder class rather than by view type. A null bean is skipped, so its row
     * keeps whatever it showed from its last bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (cities != null) {
            val bean = cities[position]
            if (bean != null) {
                // 显示地址
                if (holder is ViewHolder) {
                    val binding = holder.binding
                    binding.tvCityName.text = bean.city
                    // The label is city, replaced by fullAddress when that is set, and by
                    // fullAddress-city when the address does not already contain the city name.
                    // For example, fullAddress "Haidian" with city "Beijing" gives
                    // "Haidian-Beijing", while "Beijing Haidian" is kept as it is.
                    if (!TextUtils.isEmpty(bean.fullAddress)) {
                        binding.tvCityName.text = bean.fullAddress
                        if (!TextUtils.isEmpty(bean.city) && !bean.fullAddress!!.contains(
                                bean.city!!
                            )
                        ) {
                            binding.tvCityName.text = bean.fullAddress + "-" + bean.city
                        }
                    }
                    TextScrollUtils.getInstance().initScroll(binding.tvCityName)

                    // Typeface and background depend on the channel flag and on isLocation. With
                    // the flag on, every city row is bold; with it off, only the located row is.
                    // Each branch sets both values, so a recycled row never keeps the previous
                    // bean's style.
                    if (ChannelInfo.isEnabled()) {
                        if (bean.isLocation == 1) {
                            val boldStyle = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.tvCityName.typeface = boldStyle
                            binding.rlContent.setBackgroundColor(Color.parseColor("#DAEAFF"))
                        } else {
                            val boldStyle = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.tvCityName.typeface = boldStyle

                            binding.rlContent.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        }

                    } else {
                        if (bean.isLocation == 1) {
                            val boldStyle = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.tvCityName.typeface = boldStyle
                            binding.rlContent.setBackgroundColor(Color.parseColor("#EAF3FF"))
                        } else {
                            val boldStyle = Typeface.defaultFromStyle(Typeface.NORMAL)
                            binding.tvCityName.typeface = boldStyle

                            binding.rlContent.setBackgroundColor(Color.parseColor("#F1F4F8"))
                        }
                    }

                    // 是否显示定位标识
                    if (bean.isLocation == 1) {
                        binding.ivLocation?.visibility = View.VISIBLE
                    } else {
                        binding.ivLocation?.visibility = View.GONE
                    }

                    // 删除按钮
                    binding.slDelete?.setOnClickListener {
                        // setOnClickListener replaces any earlier listener, so a recycled row
                        // always reports the bean from its latest bind to onCityClick.
                        if (bean != null) {
                            itemClickListener.onCityClick(bean)
                        }
                    }

                    if (ChannelInfo.isEnabled()) {
                        // The empty default makes a missing key read as no reminder cities.
                        // Otherwise Gson parses the value as a JSON array of Int adCodes.
                        val noticeCityJson = KvStoreUtil.getString("noticeCityJson", "")
                        if (noticeCityJson!!.isEmpty()) {
                            binding.tvNoticeCity.text = "设为提醒城市"
                            binding.tvNoticeCityTrip.visibility = View.GONE
                        } else {
                            val type = object : TypeToken<ArrayList<Int>>() {}.type
                            val noticeCityList: ArrayList<Int> = Gson().fromJson(noticeCityJson, type)
                            // Membership by adCode picks the state. With a stored list [101, 202],
                            // a bean with adCode 202 shows the reminder tag and a grey button, and
                            // any other bean shows a green button with the tag hidden.
                            if (noticeCityList.contains(bean.adCode)) {
                                binding.tvNoticeCityTrip.visibility = View.VISIBLE
                                val shapeDrawableBuilder = binding.tvNoticeCityTrip.shapeDrawableBuilder
                                shapeDrawableBuilder.setSolidColor(Color.parseColor("#E8FFEA"))
                                shapeDrawableBuilder.intoBackground()
                                binding.tvNoticeCityTrip.text = "提醒城市"

                                binding.tvNoticeCity.text = "已为提醒城市"
                                binding.btnNoticeCity.setBackgroundColor(Color.parseColor("#C2C2C2"))
                            } else {
                                binding.btnNoticeCity.setBackgroundColor(Color.parseColor("#16D187"))
                                binding.tvNoticeCity.text = "设为提醒城市"
                                binding.tvNoticeCityTrip.visibility = View.GONE
                            }
                        }
                        binding.btnNoticeCity.setOnClickListener {
                            if (bean != null) {
                                // For a city that is already a reminder city, onTripClick is not
                                // called; only swipeLayout.close(true) runs.
                                if (holder.binding.tvNoticeCityTrip.visibility == View.VISIBLE) {
                                    holder.binding.swipeLayout.close(true)
                                } else {
                                    // adapterPosition is read at click time, so it reflects moves
                                    // since binding, and it is RecyclerView.NO_POSITION (-1) once
                                    // the row is removed. isAddTrip is always true from this call.
                                    itemClickListener.onTripClick(bean, true, holder.adapterPosition)
                                }
                            }
                        }
                    }
                    // Beans not marked open snap their row shut without animation, so a recycled
                    // view left open by another bean does not appear open here.
                    if (!bean.isOpenSwipeLayout) {
                        binding.swipeLayout.close(false)
                    }
                    (binding.swipeLayout.tag as? SwipeLayout.SwipeListener)?.let { binding.swipeLayout.removeSwipeListener(it) }
                    // The previous listener is kept in the view's tag and removed first, so
                    // repeated binds of a recycled view do not stack listeners tied to old holders
                    // and beans.
                    binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                        override fun onStartClose(layout: SwipeLayout) {
                            LogUtils.i("swipeLayout", "onStartClose")
                        }

                        override fun onHandRelease(
                            layout: SwipeLayout,
                            xvel: Float,
                            yvel: Float
                        ) {
                            LogUtils.i("swipeLayout", "onHandRelease")
                        }

                        // Marks this bean open and every other bean closed, notifying only the
                        // others so that their rebinds take the close(false) path above. This row
                        // is not notified, so its own view is not rebound.
                        override fun onOpen(layout: SwipeLayout) {
                            LogUtils.i("swipeLayout", "onOpen")
                            // 只保留当前条目展开，其余条目收起
                            for ((index, bean) in cities!!.withIndex()) {
                                if (index != holder.adapterPosition) {
                                    bean?.isOpenSwipeLayout = false
                                    notifyItemChanged(index)
                                } else {
                                    bean?.isOpenSwipeLayout = true
                                }
                            }
                        }

                        override fun onClose(layout: SwipeLayout) {
                            LogUtils.i("swipeLayout", "onClose")
                        }

                        override fun onStartOpen(layout: SwipeLayout) {
                            LogUtils.i("swipeLayout", "onStartOpen")
                        }

                        override fun onUpdate(
                            layout: SwipeLayout,
                            leftp: Int,
                            topp: Int
                        ) {
                            LogUtils.i("swipeLayout", "onUpdate")
                        }
                    }.also { binding.swipeLayout.tag = it })
                    // A missing weatherIndexAm falls back to index 0 for both the icon and the
                    // text.
                    binding.ivWeatherNight?.setImageResource(WeatherHelper.getInstance().getWeatherIcon(bean.weatherIndexAm?.toInt() ?: 0))
                    binding.tvWeatherType?.text = WeatherHelper.getInstance().getDetailedWeatherText(bean.weatherIndexAm?.toInt() ?: 0)
                    val temperatureAm = bean.temperatureAm
                    if (temperatureAm != null) {
                        // toInt truncates toward zero, so 23.8 shows 23° and -2.5 shows -2°. A
                        // null temperatureAm leaves the text from the row's last bind.
                        binding.tvTemp?.text = "${temperatureAm.toDouble().toInt()}°"
                    }
                }

                if (holder is AdViewHolder) {
                    // The root is hidden before renderNativeAd receives it with the bean's yoyoAd
                    // and adConfigBean, and nothing in this adapter sets it visible again.
                    holder.binding?.root?.let {
                        it.visibility = View.GONE
                        AdUtils.renderNativeAd(activity, bean.yoyoAd, it, bean.adConfigBean, null)
                    }
                }

                if (holder is LocationViewHolder) {
                    // The location row shows no bean data and only forwards clicks to
                    // onAddCityClick.
                    holder.binding.slLocation.setOnClickListener {
                        itemClickListener.onAddCityClick()
                    }
                }
            }
        }
    }


    class ViewHolder(val binding: ItemAddCityBinding) : RecyclerView.ViewHolder(binding.root)

    class AdViewHolder(val binding: ItemAddCityAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LocationViewHolder(val binding: ItemAddCityLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Maps the types from getItemViewType: -1 to the location layout, 1 to the ad layout, and
         * anything else to the city layout.
         */
        return when (viewType) {
            -1 -> {
                val binding = ItemAddCityLocationBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                LocationViewHolder(binding)
            }
            1 -> {
                val binding = ItemAddCityAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdViewHolder(binding)
            }

            else -> {
                val binding = ItemAddCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }
    }


    /**
     * Callbacks the adapter raises: onCityClick from the slDelete control, onTripClick from the
     * reminder button, and onAddCityClick from the location row.
     */
    interface OnItemClickListener {
        fun onCityClick(bean: AddedCityWeatherBean)
        fun onTripClick(bean: AddedCityWeatherBean, isAddTrip: Boolean, position: Int)
        fun onAddCityClick()
    }
}
