// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

import standin.AdPlaceholder;

/** loadAd hands the closable "Ad" view to onAdReady: shown when attached, a click reports onAdClick, its close mark skips, else it times out. */
public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        // Loads never fail here, so onAdFailed is never called, unlike the real SDK.
        AdPlaceholder.post(() -> {
            View view = AdPlaceholder.closable(activity, listener::onAdClick, () -> {
                if (!ended) {
                    ended = true;
                    listener.onAdSkip();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow();
                    AdPlaceholder.later(() -> {
                        if (!ended) {
                            ended = true;
                            listener.onAdTimeOver();
                        }
                    }, AdPlaceholder.SPLASH_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady(view);
        });
    }

    public int getPrice() {
        return 0;
    }

    public CharSequence getPriceLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
    }
}
