/*
 * Logs each Pangle native ad event under TAG and does nothing else. Subclasses override the three
 * callbacks to act on clicks and shows.
 */
package com.vallaria.ad.confusion;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vallaria.ad.utils.XLog;

/**
 * Pangle native ad interaction listener whose events are logged; subclasses add their handling.
 */
public class CommonTTADClickListener implements TTNativeAd.AdInteractionListener {
    /**
     * One tag for every subclass, since subclasses inherit these log calls.
     */
    private static final String TAG = "CommonTTADClickListener";

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        XLog.d(TAG, "onAdClicked");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        XLog.d(TAG, "onAdCreativeClick");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        XLog.d(TAG, "onAdShow");
    }
}
