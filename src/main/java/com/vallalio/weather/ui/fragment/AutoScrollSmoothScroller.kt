package com.vallalio.weather.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class AutoScrollSmoothScroller protected constructor(context: Context) : LinearSmoothScroller(context) {
    /**
     * Horizontally, align the start of the child with the start of the RecyclerView
     */
    override fun getHorizontalSnapPreference(): Int {
        // Aligns the target child's start edge with the RecyclerView's start.
        return SNAP_TO_START
    }

    /**
     * Vertically, align the top of the child with the top of the RecyclerView
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
