// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.miui.zeus.mimo.sdk;
import android.view.ViewGroup;

import standin.AdPlaceholder;

public class TemplateAd {
    /**
     * Never calls onAdLoadFailed, unlike MiMo, which reports it when no ad is served.
     */
    public void load(String tagId, TemplateAdLoadListener listener) {
        AdPlaceholder.post(listener::onAdLoaded);
    }

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int errorCode, String errorMsg);
    }

    /** Puts the closable "Ad" view into the container: shown, a click reports onAdClick, its close mark onAdDismissed. */
    public void show(ViewGroup container, TemplateAdInteractionListener listener) {
        AdPlaceholder.showIn(container, AdPlaceholder.closable(container.getContext(), listener::onAdClick, listener::onAdDismissed));
        AdPlaceholder.post(listener::onAdShow);
    }

    public void destroy() {
    }
}
