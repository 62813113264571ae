/*
 * Linear layout manager that lets content narrower than the RecyclerView still follow a horizontal
 * drag.
 */
package com.vallalio.weather.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

    protected CustomLayoutManager() {
        super(null);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        int scrollRange = super.scrollHorizontallyBy(dx, recycler, state);
        final int rvWidth = getWidth();

        // When the parent consumed nothing and all children sit between 0 and the width, they are
        // shifted anyway, e.g. dx 20 moves them 20 px left, while 0 is still returned.
        if (scrollRange == 0) {
            View firstView = getChildAt(0);
            View lastView = getChildAt(getChildCount() - 1);

            if (firstView != null && lastView != null) {
                int first = getDecoratedLeft(firstView);
                int last = getDecoratedRight(lastView);
                if (first >= 0 && last <= rvWidth) {
                    offsetChildrenHorizontal(-dx);
                }

            }
        }
        return scrollRange;
    }
}
