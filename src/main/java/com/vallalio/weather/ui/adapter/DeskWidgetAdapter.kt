/*
 * Lists desktop widget options in a RecyclerView and shows, for each row, whether a widget of that
 * kind is already placed on the home screen. setDataList copies the supplied beans into the
 * adapter's own list and redraws all rows. onBindViewHolder maps each bean's type to a widget
 * ComponentName, asks DeskWidgetHelper whether it has widget ids, and sets the status label text
 * and background from the answer. Row taps reach the listener from setClickListener only while
 * that label shows the not-yet-added text, so the label is also the state the click handler
 * checks.
 */
package com.vallalio.weather.ui.adapter

import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetUpdateUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.data.model.bean.DeskWidgetBean
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.ui.holder.DestWidgetHolder
import com.zenvora.qqtq.R

class DeskWidgetAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this copy of the rows; setDataList replaces its contents instead of keeping
     * the caller's list.
     */
    private var dataList: ArrayList<DeskWidgetBean> = ArrayList()
    interface DeskWidgetClickListener {
        fun onItemClick(position: Int, bean: DeskWidgetBean, holder: DestWidgetHolder)
    }
    private var clickListener: DeskWidgetClickListener? = null
    fun setClickListener(click: DeskWidgetClickListener) {
        clickListener = click
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    fun setDataList(list: ArrayList<DeskWidgetBean>?) {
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
                val holder = holder as DestWidgetHolder
                val item = dataList[position]
                holder.rootLayout?.setOnClickListener {
                    // The label text is checked on every tap, so a row that became added after its
                    // last bind still forwards the click until it is rebound.
                    if (holder.statusView?.text.toString() == "立即添加") {
                        clickListener?.onItemClick(position, item, holder)
                    }
                }

                holder.coverView?.setImageResource(item.cover)
                holder.titleView?.text = item.title.toString()
                // Type 2001 resolves to DeskWidgetWeather1Provider and 2002 to
                // DeskWidgetUpdateUtil; any other type gives null, which is handed to hasWidgetIds
                // as it is.
                val componentName = when (item.type) {
                    2001 -> ComponentName(
                        context,
                        DeskWidgetWeather1Provider::class.java
                    )

                    2002 -> ComponentName(context, DeskWidgetUpdateUtil::class.java)
                    else -> null
                }
                if (DeskWidgetHelper.getInstance().hasWidgetIds(componentName)) {
                    holder.statusView?.text = "已添加"
                    holder.statusView?.shapeDrawableBuilder?.let {
                        it.setSolidColor(Color.parseColor("#D1D1D1"))
                        it.intoBackground()
                    }
                } else {
                    holder.statusView?.text = "立即添加"
                    holder.statusView?.shapeDrawableBuilder?.let {
                        it.setSolidColor(Color.parseColor("#1E82FF"))
                        it.intoBackground()
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure while binding, including a holder that is not a DestWidgetHolder, is
            // only printed and leaves the row partly bound.
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_desk_widget, parent, false)
        return DestWidgetHolder(view)
    }
}
