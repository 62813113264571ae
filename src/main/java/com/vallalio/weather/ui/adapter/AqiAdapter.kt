/*
 * Shows one cell per pollutant reading from a list of AqiItemBean, sized so that six cells share
 * the screen width. setData copies a non-null list and rebinds everything. onBindViewHolder writes
 * the title and value, then picks the badge color from AqiHelper by the item's numeric type. The
 * color work sits in its own try, so a failure there leaves the title and value already set.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.data.model.bean.AqiItemBean
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.ui.holder.AqiHolder
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

class AqiAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = ArrayList<AqiItemBean>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_aqi, parent, false)
        return AqiHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                val mHolder = holder as AqiHolder
                val bean = dataList!![position]

                // 动态设置item宽度
                val width: Int = (ScreenUtils.getScreenWidth() - YDisplayUtils.dp2px(20f)) / 6
                val lpParams = holder.rootLayout?.layoutParams
                lpParams?.width = width
                holder.rootLayout?.layoutParams = lpParams

                // 设置标题
                holder.titleView?.text = bean?.title.toString()

                // 设置值
                holder.valueView?.text = bean?.value.toString()

                // 设置颜色
                try {
                    // Types 1 to 6 select the pm25, pm10, so2, no2, co and o3 color rules, and any
                    // other type keeps this default. Values are read as Float and then truncated,
                    // so 35.7 is judged as 35.
                    var aqiColor: String? = "#000000"
                    when (bean.type) {
                        1 -> {//pm25
                            aqiColor =
                                AqiHelper.getInstance().getPm25Color(bean.value?.toFloat()?.toInt())
                        }
                        2 -> {// pm10
                            aqiColor =
                                AqiHelper.getInstance().getPm10Color(bean.value?.toFloat()?.toInt())
                        }
                        3 -> {// so2
                            aqiColor =
                                AqiHelper.getInstance().getSo2Color(bean.value?.toFloat()?.toInt())
                        }
                        4 -> {// no2
                            aqiColor =
                                AqiHelper.getInstance().getNo2Color(bean.value?.toFloat()?.toInt())
                        }
                        5 -> {// co
                            aqiColor =
                                AqiHelper.getInstance().getCoColor(bean.value?.toFloat()?.toInt())
                        }
                        6 -> {// o3
                            aqiColor =
                                AqiHelper.getInstance().getO3Color(bean?.value?.toFloat()?.toInt())
                        }
                    }


                    // A null or malformed color string makes parseColor throw; the inner catch
                    // absorbs it, and the badge keeps its previous fill.
                    holder.svTips?.shapeDrawableBuilder?.setSolidColor(Color.parseColor(aqiColor))
                        ?.intoBackground()

                   YLog.i("AqiAdapter","onBindViewHolder type:" + bean.type
                            + ", color:" + aqiColor
                    + ", valuse:" + bean.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * A null list is ignored; otherwise the adapter's own list is replaced and every row is
     * rebound.
     */
    fun setData(list: ArrayList<AqiItemBean>?){
        if (list != null){
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }
}
