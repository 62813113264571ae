/*
 * Chooses the container a native ad is placed in by the ad's runtime class: a TencentYoYoAd gets a
 * NativeAdContainer, and any other ad, including null, gets a FrameLayout. A new view is built
 * with the given context on each call.
 */
package com.vallalio.weather.helper.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.tencent.TencentYoYoAd;

/**
 * The layout a self-rendered native ad is placed in: GDT binds its ads only to its own
 * NativeAdContainer, every other source takes a plain FrameLayout.
 */
public class AdContainerFactory {

    public static ViewGroup createContainer(Context context, YoYoAd ad) {
        if (ad instanceof TencentYoYoAd) {
            return new NativeAdContainer(context);
        }
        return new FrameLayout(context);
    }
}
