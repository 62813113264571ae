/*
 * Holds one RecyclerView row's background ImageView, found once by id in the constructor so
 * binding code can set images without searching again.
 */
package com.vallalio.weather.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvora.qqtq.R;

public class DeskWidgetBannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView bgImage;

    public DeskWidgetBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        bgImage = itemView.findViewById(R.id.img_bg);
    }
}
