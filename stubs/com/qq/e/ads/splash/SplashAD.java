// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdPlaceholder;

/** fetchAdOnly reports loaded; showAd puts the closable "Ad" view in the container, which is dismissed on close or after a short time. */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdPlaceholder.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L));
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void showAd(ViewGroup container) {
        AdPlaceholder.showIn(container, AdPlaceholder.closable(context, listener::onADClicked, this::dismiss));
        AdPlaceholder.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(AdPlaceholder.SPLASH_MS);
        });
        AdPlaceholder.later(this::dismiss, AdPlaceholder.SPLASH_MS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
