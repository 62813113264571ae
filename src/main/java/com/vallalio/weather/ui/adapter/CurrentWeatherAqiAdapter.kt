/*
 * Lays out air-quality cells, each sized to one sixth of the screen width after fixed margins.
 * Each cell shows a title, a value and a tip whose color depends on the pollutant type and its
 * value. setData replaces the adapter's own copy of the list, and onCreateViewHolder inflates
 * AqiHolder views. onBindViewHolder fills those views and routes clicks through onItemClicked to
 * an optional OnAqiClickListener. Exceptions during binding are caught and printed rather than
 * thrown.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.data.model.bean.AqiItemBean
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.ui.holder.AqiHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class CurrentWeatherAqiAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter-owned copy: callers change its contents only through setData.
     */
    private val dataList = ArrayList<AqiItemBean>()
    private var listener: OnAqiClickListener? = null
    fun setListener(click: OnAqiClickListener) {
        listener = click
    }

    /**
     * A null list is ignored and the current cells stay. Otherwise the contents are replaced and
     * every row is redrawn.
     */
    fun setData(list: ArrayList<AqiItemBean>?) {
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                val aqiHolder = holder as AqiHolder
                val item = dataList[position]
                val screenWidth = ScreenUtils.getScreenWidth()
                // Cell width is the screen width minus 20dp and 24dp converted to pixels, divided
                // by 6. For example, on a 1080px screen where those convert to 60px and 72px,
                // (1080 - 60 - 72) / 6 = 158px. Integer division drops any remainder.
                val itemWidth = (screenWidth - YDisplayUtils.dp2px(20f) - YDisplayUtils.dp2px(24f)) /6
                val layoutParams = aqiHolder.rootLayout?.getLayoutParams()
                layoutParams?.width = itemWidth
                aqiHolder.rootLayout?.setLayoutParams(layoutParams)
                aqiHolder.titleView?.text = item.title.toString()
                aqiHolder.valueView?.text = item.value.toString()
                // The handler passes the position and item captured at bind time to onItemClicked.
                aqiHolder.rootLayout?.setOnClickListener(View.OnClickListener { v: View? ->
                    // 处理点击事件
                    onItemClicked(position, item, aqiHolder, v)
                })
                try {
                    // Types outside 1 to 6 keep this black default. Each value is converted to
                    // Float and then truncated to Int, so 35.8 becomes 35 before the color lookup.
                    var color = "#000000"
                    when(item.type){
                        1 -> { // PM2.5
                            color = AqiHelper.getInstance().getPm25Color(item.value?.toFloat()?.toInt())
                        }
                        2 -> { // PM10
                            color = AqiHelper.getInstance().getPm10Color(item.value?.toFloat()?.toInt())

                        }
                        3 -> { // SO2
                            color = AqiHelper.getInstance().getSo2Color(item.value?.toFloat()?.toInt())
                        }
                        4 -> { // NO2
                            color = AqiHelper.getInstance().getNo2Color(item.value?.toFloat()?.toInt())
                        }
                        5 -> { // CO
                            color = AqiHelper.getInstance().getCoColor(item.value?.toFloat()?.toInt())

                        }
                        6 -> { // O3
                            color = AqiHelper.getInstance().getO3Color(item.value?.toFloat()?.toInt())
                        }
                        else -> {

                        }
                    }
                    // This runs inside the inner try. If converting the value or parsing the color
                    // throws, the tip background stays as it was, while the title and value set
                    // above remain.
                    aqiHolder.svTips?.shapeDrawableBuilder?.apply {
                        setSolidColor(Color.parseColor(color))
                        intoBackground()
                    }
                    YLog.i("AqiAdapter", "onBindViewHolder type:${item.type}, color:" + color + ", valuse:" + item.value)
                }catch (e :Exception){
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_aqi_current_weather, parent, false)
        return  AqiHolder(view)
    }


    /**
     * Forwards the click only when a listener has been set. The view argument is not passed on.
     */
    private fun onItemClicked(position: Int, item: AqiItemBean, aqiHolder: AqiHolder, v: View?) {
        if (listener != null) {
            this.listener?.onAqiClick(position, item, aqiHolder)
        }
    }

    interface OnAqiClickListener {
        fun onAqiClick(position: Int, item: AqiItemBean, aqiHolder: AqiHolder)
    }
}
