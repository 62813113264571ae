/*
 * Lists area entries as selectable tags and reports a tap through the onChecked callback. The row
 * count and binding come only from areaList, while cityList decides which tags are highlighted.
 * type sets the tag's base fill and, for the compact type, a fixed 96 dp width. The companion
 * getters expose the private type constants to callers.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.ItemCityBinding
import com.vallaria.common.utils.YDisplayUtils
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class CityAdapter(
    private val areaList: List<ChinaAreaEntity>?,
    private var cityList: List<CityEntity?>?,
    val type: Int,
    val onChecked: (ChinaAreaEntity) -> Unit
) :
    RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    companion object {
        private const val TYPE_PRIMARY = 1

        private const val TYPE_SECONDARY = 2
        private const val TYPE_COMPACT = 3

        fun getTypeSecondary(): Int {
            return TYPE_SECONDARY
        }
        fun getTypeCompact(): Int {
            return TYPE_COMPACT
        }

        fun getTypePrimary(): Int {
            return TYPE_PRIMARY
        }
    }

    // 创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // 返回数据条数
    override fun getItemCount(): Int {
        return areaList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        areaList?.let { areas ->
            val entity = areas[position]
            // 绑定数据到视图
            holder.binding.textView.apply {
                setText(entity?.name)
                shapeDrawableBuilder?.apply {
                    if (type == TYPE_PRIMARY) {
                        setSolidColor(0xFFFFF9F8.toInt())
                    } else {
                        setSolidColor(0xFFF1F4F8.toInt())
                    }
                    intoBackground()
                }
            }

            // A non-null cityList overrides the type-based fill: a tag is highlighted if any city
            // string contains the area name as a substring (an area named Xi also matches Xiamen);
            // otherwise it gets the #F1F4F8 fill.
            cityList?.let { list ->
                if (list.any { item -> item?.city?.contains(entity?.name.toString()) == true }) {
                    holder.binding.textView.shapeDrawableBuilder.apply {
                        this!!.setSolidColor(Color.parseColor("#E7F3FD"))
                        this.intoBackground()
                    }
                } else {
                    holder.binding.textView.shapeDrawableBuilder.apply {
                        this!!.setSolidColor(Color.parseColor("#F1F4F8"))
                        this.intoBackground()
                    }
                }
            }
            if (type == TYPE_COMPACT){
                val layoutParams = holder.itemView.layoutParams
                layoutParams?.width = YDisplayUtils.dp2px(96f)
            }
            // 设置点击监听器
            setOnclickNoRepeat(holder.itemView) {
                entity?.let { onChecked(it) }
            }
        }
    }

    /**
     * Only the reference changes, with no notify call; visible rows keep their highlight until
     * they are bound again.
     */
    fun setCityList(list: List<CityEntity?>?) {
        cityList = list
    }

    // 视图持有者类
    class ViewHolder(val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root)
}
