package com.vallalio.weather.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.request.e_2;
import com.zenvora.qqtq.R;

public class ImageLoadUtils {

    /**
     * Shows the default weather icon while loading and on error, with rounded corners of the given
     * radius.
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView, int radius) {
        e_2 options = new e_2()
                .V(R.drawable.icon_default_weather)
                .j(com.bumptech.glide.load.engine.h_2.b)
                .l(R.drawable.icon_default_weather)
                .e0(new com.bumptech.glide.load.resource.bitmap.v(radius));
        b.s(context).p(url).a(options).u0(imageView);
    }

}
