/*
 * fromPosition and toPosition track one drag gesture: onMove sets the start once and moves the end
 * on every step, then clearView reports the pair and resets both to -1. The list is read only for
 * its size, to bound the target, and the adapter is told of each visual move.
 */
package com.vallalio.weather.helper

import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a city list: a long press picks an item up, dropping it reports the position
 * it was picked up at and the position it was dropped at. The list itself is changed by the
 * listener.
 */
class RecyclerViewItemTouchHelper(
    private val activity: Activity,
    private val list: List<*>,
    private val adapter: RecyclerView.Adapter<*>?,
    private val listener: PositionSwapListener
) : ItemTouchHelper.Callback() {

    fun interface PositionSwapListener {
        fun onPositionSwap(longClickPosition: Int, actionUpPosition: Int)
    }

    private var fromPosition = -1
    private var toPosition = -1

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Vertical drags only; swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val to = target.adapterPosition
        if (to < 0 || to >= list.size) return false
        // Only the first move of a drag records its start; dragging row 2 past rows 3 and 4 keeps
        // fromPosition 2 and ends with toPosition 4.
        if (fromPosition == -1) fromPosition = viewHolder.adapterPosition
        toPosition = to
        adapter?.notifyItemMoved(viewHolder.adapterPosition, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A drag that ends where it began, say 2 to 3 and back to 2, reports nothing, nor does one
        // ending while the activity is finishing.
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition && !activity.isFinishing) {
            listener.onPositionSwap(fromPosition, toPosition)
        }
        fromPosition = -1
        toPosition = -1
    }
}
