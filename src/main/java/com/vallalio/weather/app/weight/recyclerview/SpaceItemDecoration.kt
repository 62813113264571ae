/*
 * Adds fixed pixel gaps around items of a linear RecyclerView. The three-argument constructor sets
 * the gaps, and the no-argument one leaves every gap at zero. getItemOffsets picks a rule set by
 * the layout orientation. Each item's adapter position then decides which edges get a gap.
 */
package com.vallalio.weather.app.weight.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView子项间距
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration {
    private var horizontalSpacing = 0   //item左右间距
    private var verticalSpacing = 0     //item上下间距
    private var includeEdge = false     //顶部是否需要间距

    constructor() {}

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean
    ) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
    }

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager
        // Requires a LinearLayoutManager or a subclass of it; with any other manager, or none,
        // this cast throws.
        val layoutManager = manager as LinearLayoutManager
        //设置itemView的偏移
        if (layoutManager.orientation == OrientationHelper.VERTICAL) {
            // With 5 items, only position 4 also gets bottom spacing, leaving a gap below the
            // list.
            if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                //最后一个设置底边偏移
                outRect.bottom = verticalSpacing
            }
            // Position 0 gets no top gap unless includeEdge is set; every other item gets
            // verticalSpacing above it.
            if (includeEdge || parent.getChildAdapterPosition(view) != 0) {
                outRect.top = verticalSpacing
            } else {
                outRect.top = 0
            }
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
        } else {
            // Puts the gap right of every item but the last, so no trailing gap remains.
            if (parent.getChildAdapterPosition(view) != layoutManager.itemCount - 1) {
                outRect.right = horizontalSpacing
            }
            outRect.top = verticalSpacing
            outRect.left = 0
            outRect.bottom = outRect.top
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
