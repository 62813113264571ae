/*
 * Loads a URL into an ImageView with Glide, rounding its corners.
 */
package com.vallalio.weather.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvora.qqtq.R;

public class ImageLoadUtils {

    /**
     * The same default drawable shows while loading and on failure; DATA caches the fetched source
     * data on disk, and RoundedCorners takes radius in pixels.
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default_weather)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .error(R.drawable.icon_default_weather)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
