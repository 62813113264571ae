// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import standin.AdPlaceholder;

/** Building it loads and shows: the closable "Ad" view covers the activity; its close mark or a short time dismisses it. */
public class SplashAd {
    private ISplashAdListener listener;
    private android.view.View view;
    private boolean dismissed;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        // Never calls onAdFailed and ignores posId and params in this stub; the HeyTap SDK reports
        // onAdFailed when no ad arrives.
        AdPlaceholder.post(() -> {
            if (this.listener == null) {
                return;
            }
            view = AdPlaceholder.overlay(activity, () -> {
                if (this.listener != null) {
                    this.listener.onAdClick();
                }
            }, this::dismiss);
            this.listener.onAdShow("");
            AdPlaceholder.later(() -> {
                AdPlaceholder.detach(view);
                dismiss();
            }, AdPlaceholder.SPLASH_MS);
        });
    }

    private void dismiss() {
        if (!dismissed && listener != null) {
            dismissed = true;
            listener.onAdDismissed();
        }
    }

    public void destroyAd() {
        AdPlaceholder.detach(view);
        listener = null;
    }
}
