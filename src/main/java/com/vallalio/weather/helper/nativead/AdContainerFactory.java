package com.vallalio.weather.helper.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallaria.ad.main.YoYoAd;

/**
 * Makes the layout a self-rendered native ad is put in (its view goes inside, and the ad's click
 * and exposure are bound to it).
 */
public class AdContainerFactory {

    public static ViewGroup createContainer(Context context, YoYoAd ad) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }
}
