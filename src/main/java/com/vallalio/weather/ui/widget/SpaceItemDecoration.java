/*
 * Gives every RecyclerView item a top gap of 9 dp, converted to pixels from that item's own
 * context each time offsets are asked for.
 */
package com.vallalio.weather.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.ad.utils.DensityUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = DensityUtil.dp2px(view.getContext(), 9f);
    }
}
