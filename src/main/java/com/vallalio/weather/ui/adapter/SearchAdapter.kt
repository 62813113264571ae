/*
 * Lists area search results from a list fixed at construction. Each row shows the area's name
 * followed by the names of its county, city and province, which are looked up in the area
 * database. The lookup runs on a background pool, and the text is written back on the main thread
 * with the current keyword highlighted. The keyword is read only when that write happens, so it
 * should be set before rows are bound. Tapping a row passes its area to onCityChecked.
 */
package com.vallalio.weather.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.vallalio.weather.data.database.ChinaAreaDatabase
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.databinding.ItemSearchingBinding
import com.zenvora.qqtq.R

class SearchAdapter(
    private val context: Context?, private val areas: List<ChinaAreaEntity>?,
    private val onCityChecked: (ChinaAreaEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var keyword: String? = null

    /**
     * Rows that are already shown are not refreshed; the new keyword only affects text written
     * after this call.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchingBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // A null list or an out-of-range position leaves the row's previous content and click
        // handler in place.
        if (areas != null && areas.size > position) {
            val area = areas[position]
            val binding = viewHolder.getBinding()
            bindFullNameAsync(area, binding.tvCity)
            viewHolder.itemView.setOnClickListener { v -> dispatchClick(position, areas, v) }
        }
    }

    override fun getItemCount(): Int {
        return areas?.size ?: 0
    }

    fun bindFullNameAsync(area: ChinaAreaEntity?, tvCity: TextView?) {
        if (area == null) return
        if (tvCity == null) return

        // The database reads happen off the main thread on a fixed pool of five threads from the
        // utility library, and only the finished string is posted back.
        ThreadUtils.getFixedPool(5).execute(Runnable {
            // The area's full name is used when it is non-empty; otherwise its short name is used.
            var tempName: String? =
                if (!TextUtils.isEmpty(area.fullName)) area.fullName else area.name
            // A level is appended only when its id is positive and differs from the area's own id,
            // so an area that is itself a county, city or province is not repeated. Example: area
            // A in county B, city C and province D becomes "A-B-C-D".
            if (area.countyId > 0 && area.countyId != area.areaId) {
                val zone =
                    ChinaAreaDatabase.getDatabase(Utils.getApp())?.chinaAreaDao()
                        ?.getCity(area.countyId)
                // A level that is missing from the database is skipped without adding a separator.
                if (zone != null) {
                    tempName =
                        tempName + "-" + (if (!TextUtils.isEmpty(zone.fullName)) zone.fullName else zone.name)
                }
            }
            if (area.cityId > 0 && area.cityId != area.areaId) {
                val city = ChinaAreaDatabase.getDatabase(Utils.getApp())?.chinaAreaDao()
                    ?.getCity(area.cityId)

                if (city != null) {
                    tempName =
                        tempName + "-" + (if (!TextUtils.isEmpty(city.fullName)) city.fullName else city.name)
                }
            }
            if (area.provinceId > 0 && area.provinceId != area.areaId) {
                val province =
                    ChinaAreaDatabase.getDatabase(Utils.getApp())?.chinaAreaDao()
                        ?.getCity(area.provinceId)
                if (province != null) {
                    tempName =
                        tempName + "-" + (if (!TextUtils.isEmpty(province.fullName)) province.fullName else province.name)
                }
            }

            val fullName = tempName
            // If no name was resolved, the text view is left unchanged.
            if (fullName != null) {
                ThreadUtils.runOnUiThread {
                    //点击搜索高亮
                    val currentKeyword = keyword
                    // Only the first occurrence is coloured. Example: keyword "B" in "A-B-C-D"
                    // starts at index 2, so characters 2 to 3 (end exclusive) are coloured.
                    if (currentKeyword != null && fullName.contains(currentKeyword)) {
                        val start = fullName.indexOf(currentKeyword)
                        val spannableString = SpannableString(fullName)
                        // The colour span can only be built when a context was supplied.
                        val span = context?.resources?.getColor(R.color.light_text_color)
                            ?.let { ForegroundColorSpan(it) }
                        spannableString.setSpan(
                            span,
                            start,
                            start + (keyword!!).length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvCity?.text = spannableString
                    } else {
                        tvCity?.text = fullName
                    }
                }
            }
        })
    }

    inner class ViewHolder(private val binding: ItemSearchingBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun getBinding(): ItemSearchingBinding {
            return binding
        }
    }

    private fun dispatchClick(
        position: Int, data: List<ChinaAreaEntity>,
        view: View
    ) {
        // The position comes from the bind that set this handler, so the bounds check guards
        // against the list being shorter than expected.
        if (areas!!.size > position) {
            val area = data[position]
            onCityChecked.invoke(area)
        }
    }
}
