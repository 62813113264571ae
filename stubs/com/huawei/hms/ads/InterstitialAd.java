// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdPlaceholder;

/** show covers the activity with the closable "Ad" view: opened and impression, a click reports onAdClicked, its close mark onAdClosed. */
public class InterstitialAd {
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener == null ? new AdListener() : listener;
    }

    public void loadAd(AdParam param) {
        // Always reports loaded here, never onAdFailed; HMS fails when no ad returns.
        AdPlaceholder.post(() -> listener.onAdLoaded());
    }

    public void show(Activity activity) {
        AdPlaceholder.overlay(activity, () -> listener.onAdClicked(), () -> listener.onAdClosed());
        AdPlaceholder.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
    }
}
