/*
 * Backs a list of nearby-region weather cards, each drawn from the first entry in a
 * FifteenDayWeatherInfo's details: region name, day and night conditions and icons, and the high
 * and low temperatures. At most one card is selected. The choice is held both in selectedPosition
 * and in the isSelect flag of that item's first detail, and selectItem, the row click handler and
 * setDataList keep the two in step. Selecting clears the old flag, sets the new one and calls
 * notifyItemChanged on both rows, so onBindViewHolder repaints their colours. A row click also
 * reports the item to the listener set through setClickListener.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.holder.SurroundWeatherHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

/**
 * 周边天气地址列表适配器
 * @param context 上下文
 */
class SurroundWeatherAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object {
        private const val TAG = "SurroundWeatherAdapter---"
    }
    /**
     * 当前选中项的位置
     */
    private var selectedPosition = -1
    /**
     * 数据列表，存储周边地区的天气信息
     */
    private var dataList: ArrayList<FifteenDayWeatherInfo> = ArrayList()
    /**
     * 点击监听器，用于处理地址项的点击事件
     */
    private var clickListener: OnWeatherItemClickListener? = null // 监听器

    /**
     * 获取数据总数
     * 
     * @return 数据列表长度
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 获取当前选中的天气信息
     * 
     * @return 选中的天气信息对象，如果未选中则返回null
     */
    fun getSelectedInfo(): FifteenDayWeatherInfo? {
        // When nothing is selected, selectedPosition is -1, so the lookup below throws for any
        // non-empty list and the catch turns that into a null result. An empty list returns null
        // without indexing.
        try {
            if (dataList.size > 0) {
                return dataList[selectedPosition]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查找选中项的索引位置
     * 
     * 遍历数据列表，查找isSelect属性为true的项
     * 
     * @return 选中项的索引位置，如果未找到则返回-1
     */
    fun findSelectedIndex(): Int {
        // 查找选中的地址
        if (dataList.size > 0) {
            // Returns the first item whose first detail is flagged isSelect, so if several are
            // flagged the lowest index wins. It returns -1 when none is flagged or the list is
            // empty.
            for (i in dataList.indices) {
                // The size guard checks each item's own details, so an item whose details are
                // empty is skipped before get(0) is reached.
                if ((dataList[i].details?.size ?: 0) > 0
                    && dataList[i].details?.get(0)?.isSelect == true
                ) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 选中指定位置的天气地址
     * 
     * 更新选中状态并刷新界面显示
     * 
     * @param position 要选中的地址在数据列表中的索引位置
     */
    fun selectItem(position: Int) {
        try {
            // A negative position passes the size check and makes the index throw, which the outer
            // catch swallows. A position at or beyond the end does nothing.
            YLog.i(TAG, "selectOne position:$position")
            if (dataList.size > position) {
                val tempInfo = dataList[position].details?.get(0)
                // Only a detail whose isEmptyData is exactly false can be selected. A value of
                // true or null leaves the selection unchanged.
                tempInfo?.let { tInfo ->
                    if (tInfo.isEmptyData == false) {
                        // The old flag is cleared and its row rebound first. For example, moving
                        // from row 2 to row 5 rebinds row 2 in the unselected colours, then row 5
                        // in the selected ones.
                        if (selectedPosition >= 0) {
                            dataList[selectedPosition].details?.get(0)?.isSelect = false
                            notifyItemChanged(selectedPosition)
                        }
                        tInfo.isSelect = true
                        selectedPosition = position
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置点击监听器
     * 
     * 用于处理地址项的点击事件
     * 
     * @param click 点击事件监听器
     */
    fun setClickListener(click: OnWeatherItemClickListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.clickListener = click
    }

    /**
     * 设置数据列表并更新选中状态
     * 
     * 清空现有数据，添加新的数据，并重新查找选中项
     * 
     * @param data 新的天气数据列表，可为null
     */
    fun setDataList(data: ArrayList<FifteenDayWeatherInfo>?) {
        // A null argument leaves the current list, selection and display unchanged.
        if (data != null) {
            dataList.clear()
            dataList.addAll(data)
            // The selection is rebuilt from the isSelect flags carried by the new data rather than
            // kept from the old list, so it becomes -1 if no item is flagged.
            selectedPosition = findSelectedIndex()
            notifyDataSetChanged()
        }
    }

    /**
     * 将ViewHolder与数据绑定
     * 
     * 根据位置获取对应的天气信息，并设置到ViewHolder的各个视图元素上，包括：
     * - 地区名称
     * - 白天/夜间天气类型
     * - 最高/最低温度
     * - 天气图标
     * 同时处理选中状态的样式更新
     * 
     * @param holder 要绑定数据的ViewHolder
     * @param position 数据在列表中的位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                // Rows read their data by adapterPosition rather than the position argument, and
                // only items with at least one detail are drawn.
                val realHolder = holder as SurroundWeatherHolder?
                if ((dataList[realHolder!!.adapterPosition].details?.size ?: 0) > 0) {
                    // 获取该位置的数据
                    val tempInfo = dataList[realHolder.adapterPosition].details?.get(0)
                    // 更新地址名称
                    realHolder.localNameView?.text = (WeatherHelper.getInstance()
                        .getRegionName(dataList[realHolder.adapterPosition])
                        ?.ifEmpty { "周边" } ?: "周边").toString()
                    // 获取IconSkycon和天气类型，更新图标和文字
                    val skyConAm = tempInfo?.weatherAm
                    // Any day (Am) condition containing 晴 is shortened to just 晴; for example,
                    // 晴转多云 shows 晴. Other text is shown as it is.
                    if (skyConAm?.contains("晴") == true) {
                        realHolder.dayDescView?.text = "晴"
                    } else {
                        realHolder.dayDescView?.text = tempInfo?.weatherAm.let { it.toString() }
                    }
                    // If the icon lookup or the index conversion throws, the sunny drawable is
                    // shown instead.
                    try {
                        realHolder.dayIconView?.setImageResource(
                            WeatherHelper.getInstance()
                                .getWeatherIcon(tempInfo?.weatherIndexAm?.toInt() ?: 0)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        realHolder.dayIconView?.setImageResource(R.drawable.ic_sunny_weather_type)
                    }
                    // If converting the high temperature throws, --℃ is shown.
                    try {
                        realHolder.dayTempView?.text = "${tempInfo?.maxTemperature?.toInt()}℃"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        realHolder.dayTempView?.text = "--℃"
                    }
                    val skyConPm = tempInfo?.weatherPm
                    // The night (Pm) condition is shortened to 晴 in the same way.
                    if (skyConPm?.contains("晴") == true) {
                        realHolder.nightDescView?.text = "晴"
                    } else {
                        realHolder.nightDescView?.text = tempInfo?.weatherPm.let { it.toString() }
                    }
                    // The low temperature and the night icon use the same fallbacks as the day
                    // side.
                    try {
                        realHolder.nightTempView?.text = "${tempInfo?.minTemperature?.toInt()}℃"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        realHolder.nightTempView?.text = "--℃"
                    }
                    try {
                        realHolder.nightIconView?.setImageResource(
                            WeatherHelper.getInstance()
                                .getWeatherIcon(tempInfo?.weatherIndexPm?.toInt() ?: 0)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        realHolder.nightIconView?.setImageResource(R.drawable.ic_sunny_weather_type)
                    }
                    // 更新选中状态的背景和文字颜色，动态创建背景Drawable
                    if (tempInfo?.isSelect == true) {
                        // Selected cards get a solid blue rounded background with white text. The
                        // else branch paints a transparent background with the same 8dp radius and
                        // dark grey text, so rebinding after deselection fully undoes the
                        // highlight.
                        val shapeDrawableBuilder = realHolder?.rootLayout?.shapeDrawableBuilder
                        shapeDrawableBuilder?.setSolidColor(Color.parseColor("#48A0FF"))?.setRadius(
                            YDisplayUtils.dp2px(context, 8f)
                        )?.intoBackground()
                        realHolder.localNameView?.setTextColor(Color.parseColor("#FFFFFF"))
                        realHolder.dayDescView?.setTextColor(Color.parseColor("#FFFFFF"))
                        realHolder.dayTempView?.setTextColor(Color.parseColor("#FFFFFF"))
                        realHolder.nightDescView?.setTextColor(Color.parseColor("#FFFFFF"))
                        realHolder.nightTempView?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        val shapeDrawableBuilder = realHolder?.rootLayout?.shapeDrawableBuilder
                        shapeDrawableBuilder?.setSolidColor(Color.parseColor("#00000000"))
                            ?.setRadius(YDisplayUtils.dp2px(context, 8f))?.intoBackground()
                        realHolder.localNameView?.setTextColor(Color.parseColor("#333333"))
                        realHolder.dayDescView?.setTextColor(Color.parseColor("#333333"))
                        realHolder.dayTempView?.setTextColor(Color.parseColor("#333333"))
                        realHolder.nightDescView?.setTextColor(Color.parseColor("#333333"))
                        realHolder.nightTempView?.setTextColor(Color.parseColor("#333333"))
                    }
                    // The handler repeats selectItem's steps on the detail captured at bind time,
                    // only when its isEmptyData is false. It then calls the listener with the
                    // holder's current adapter position, the item at the bound position, and the
                    // holder.
                    realHolder?.rootLayout?.setOnClickListener { _ ->
                        if (tempInfo?.isEmptyData == false) {
                            if (selectedPosition >= 0) {
                                dataList[selectedPosition].details?.get(0)?.isSelect = false
                                notifyItemChanged(selectedPosition)
                            }
                            tempInfo?.isSelect = true
                            // This is read from the holder at click time, so the row's current
                            // place in the adapter is used.
                            selectedPosition = holder.getAdapterPosition()
                            notifyItemChanged(selectedPosition)
                            if (clickListener != null) {
                                clickListener!!.onWeatherItemClick(
                                    holder.getAdapterPosition(), dataList[position], realHolder
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is printed, and the row keeps whatever was set before
            // it.
            e.printStackTrace()
        }
    }

    /**
     * 创建ViewHolder
     * 
     * 加载布局文件并创建新的SurroundWeatherHolder实例
     * 
     * @param parent 父ViewGroup，即RecyclerView
     * @param viewType 视图类型，本方法中未使用
     * @return 创建的ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself. viewType is ignored because every row uses the same layout.
        val root = LayoutInflater.from(context).inflate(
            R.layout.item_surround_weather, parent, false
        )
        return SurroundWeatherHolder(root)
    }

    /**
     * 天气项点击事件监听器
     * 
     * 定义天气列表项点击时的回调方法，用于处理点击事件
     */
    interface OnWeatherItemClickListener {
        /**
         * 处理天气项点击事件
         * 
         * @param position 点击项在列表中的位置
         * @param data 点击项对应的天气数据
         * @param holder 点击项对应的ViewHolder
         */
        fun onWeatherItemClick(
            position: Int, data: FifteenDayWeatherInfo, holder: SurroundWeatherHolder
        )
    }
}
