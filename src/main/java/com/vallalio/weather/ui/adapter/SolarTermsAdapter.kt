/*
 * Shows a list of solar terms in which each row has an icon, a title and a date. The list is
 * passed in at construction and never changed here, so the row count and contents stay exactly as
 * given.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.SolarTermsBean
import com.zenvora.qqtq.R

class SolarTermsAdapter(
    val context: Context,
    private val dataSet: List<SolarTermsBean>
) : RecyclerView.Adapter<SolarTermsAdapter.ViewHolder>() {

    /**
     * The views are looked up once for each holder. The icon and title ids come from the ad
     * module's resources and the date id from the app's own resources. The layout must contain all
     * three ids, or the casts throw while the holder is being built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ivIcon: ImageView? =
            itemView.findViewById<View>(com.vallaria.ad.R.id.iv_image) as ImageView
        private var tvTitle: TextView? =
            itemView.findViewById<View>(com.vallaria.ad.R.id.tv_title) as TextView
        private var tvDate: TextView? = itemView.findViewById<View>(R.id.tv_date) as TextView

        fun bind(item: SolarTermsBean?) {
            // A null item leaves the row showing whatever it was last bound to.
            item?.let {
                ivIcon?.setImageResource(it.resId)
                tvTitle?.text = it.title
                tvDate?.text = it.date
            }
        }
    }

    // 创建新的 ViewHolder 实例
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_recycle_solar_terms,
            parent, false
        )
        return ViewHolder(view)
    }

    // 将数据绑定到 ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSet[position]
        holder.bind(item)
    }

    // 返回数据集的大小
    override fun getItemCount() = dataSet.size
}
