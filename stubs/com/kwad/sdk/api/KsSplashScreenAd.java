// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/** getView gives the closable "Ad" view: show start when attached, a click reports onAdClicked, its close mark skips, else it ends after a short time. */
public class KsSplashScreenAd {
    private boolean ended;

    KsSplashScreenAd() {
    }

    public int getECPM() {
        // Always 0 here, while the SDK reports the ad's eCPM; onAdShowError is never called.
        return 0;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = AdPlaceholder.closable(context, listener::onAdClicked, () -> {
            if (!ended) {
                ended = true;
                listener.onSkippedAd();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShowStart();
                AdPlaceholder.later(() -> {
                    if (!ended) {
                        ended = true;
                        listener.onAdShowEnd();
                    }
                }, AdPlaceholder.SPLASH_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
