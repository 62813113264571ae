// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import standin.AdPlaceholder;

/** Loads report received, cached and rendered; close() reports onADClosed. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    /**
     * Only posts onADClosed and leaves any overlay from show in place, whereas GDT's close
     * dismisses the shown ad.
     */
    public void close() {
        AdPlaceholder.post(listener::onADClosed);
    }

    public void destroy() {
    }

    /** Covers the activity with the closable "Ad" view: opened and exposed, its close mark reports onADClosed. */
    public void show(Activity activity) {
        AdPlaceholder.overlay(activity, listener::onADClicked, listener::onADClosed);
        AdPlaceholder.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
