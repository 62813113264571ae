// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdPlaceholder;

/** load answers onADLoaded and onAdCacheSuccess; show puts the closable "Ad" view in the container; it is dismissed on close or after a short time. */
public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean dismissed;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public String getECPMLevel() {
        return "";
    }

    public void load() {
        AdPlaceholder.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        AdPlaceholder.showIn(container, AdPlaceholder.closable(context, listener::onAdClick, this::dismiss));
        listener.onAdPresent();
        AdPlaceholder.later(this::dismiss, AdPlaceholder.SPLASH_MS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onAdDismissed();
        }
    }
}
