/*
 * Renders complaint tags as toggle buttons. onBindViewHolder styles each button from its bean's
 * isChecked flag. A click flips that flag on the caller's bean, redraws just that row and then
 * notifies the optional OnTagClickListener with the position. Tags toggle independently, so any
 * number can be checked at once, and the checked state lives in the beans rather than in the
 * adapter.
 */
package com.vallalio.weather.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalio.weather.data.model.bean.ComplaintTagBean
import com.vallalio.weather.databinding.ItemComplaintViewBinding
import com.zenvora.qqtq.R

class ComplaintAdapter(private val tags: List<ComplaintTagBean>) :
    RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {

    interface OnTagClickListener {
        fun onTagClick(position: Int)
    }

    /**
     * Optional: if it is never set, clicks still toggle tags but no one is notified.
     */
    private var listener: OnTagClickListener? = null

    fun setListener(clickListener: OnTagClickListener) {
        listener = clickListener
    }

    inner class ViewHolder(val binding: ItemComplaintViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemComplaintViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = tags[position]
        // Both states keep a white fill. Only the stroke and text colors tell them apart: #734EDC
        // for checked, and a #D9D9D9 stroke with gray text for unchecked. Each builder change is
        // applied through intoBackground.
        if (bean.isChecked) {
            holder.binding.tagButton.shapeDrawableBuilder?.apply {
                setSolidColor(Color.parseColor("#FFFFFFFF"))
                intoBackground()
            }
            holder.binding.tagButton.shapeDrawableBuilder?.apply {
                setStrokeColor(Color.parseColor("#734EDC"))
                intoBackground()
            }
            holder.binding.tagButton.apply {
                setTextColor(holder.itemView.resources.getColor(R.color.color_734EDC))
            }
        } else {
            holder.binding.tagButton.shapeDrawableBuilder?.apply {
                setSolidColor(Color.parseColor("#FFFFFFFF"))
                intoBackground()
            }
            holder.binding.tagButton.shapeDrawableBuilder?.apply {
                setStrokeColor(Color.parseColor("#D9D9D9"))
                intoBackground()
            }
            holder.binding.tagButton.apply {
                setTextColor(holder.itemView.resources.getColor(R.color.secondColorGray6))
            }
        }
        holder.binding.tagButton.text = bean.name
        // The click listener is replaced on every bind, so a recycled view toggles the bean it
        // currently shows. notifyItemChanged rebinds the row so the new colors appear, and then
        // the listener is called.
        holder.binding.root.setOnClickListener {
            if (tags[position].isChecked) {
                bean.isChecked = false
                notifyItemChanged(position)
            } else {
                bean.isChecked = true
                notifyItemChanged(position)
            }
            listener?.onTagClick(position)
        }
    }

}
