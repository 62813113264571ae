/*
 * Sets item offsets for a RecyclerView laid out in three columns. Each item's horizontal offsets
 * come from its adapter position modulo 3, using the constructor's spacing and edgeSpacing values.
 */
package com.vallalio.weather.app.weidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description:
 * 自定义间隔
 */
class CustomSpaceItemDecoration(private var spacing: Int, private var edgeSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = spacing
        outRect.bottom = spacing

        // 按三列网格中的列位置设置左右间隔
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            // Columns 0 and 2 get the same offsets. A view with no adapter position gives -1,
            // whose remainder in Kotlin is -1, so no branch applies and left and right keep the
            // superclass values.
            outRect.right = spacing
            outRect.left = edgeSpacing
        }
        else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = edgeSpacing
            outRect.right = edgeSpacing
        }
        else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.right = spacing
            outRect.left = edgeSpacing
        }
        outRect.top = -10
        outRect.bottom = -10
    }
}
