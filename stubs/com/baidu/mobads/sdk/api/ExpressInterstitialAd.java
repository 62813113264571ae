// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.AdPlaceholder;

/** show covers the activity with the closable "Ad" view: exposed, a click reports onAdClick, its close mark onAdClose. */
public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return "";
    }

    public void show(Activity activity) {
        ready = false;
        AdPlaceholder.overlay(activity, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        if (listener != null) {
            AdPlaceholder.post(listener::onADExposed);
        }
    }
}
