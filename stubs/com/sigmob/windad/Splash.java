// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import standin.AdPlaceholder;

public class Splash {
    public static class WindSplashAdRequest {
        final String placementId;

        public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
            this.placementId = placementId;
        }

        public void setDisableAutoHideAd(boolean disable) {
        }

        public void setFetchDelay(int seconds) {
        }
    }

    /** show puts the closable "Ad" view in the container: a click reports the click, its close mark skips, else it closes after a short time. */
    public static class WindSplashAD {
        private final String placementId;
        private final WindSplashADListener listener;
        private boolean ended;

        public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
            this.placementId = request.placementId;
            this.listener = listener;
        }

        public void loadAd() {
            AdPlaceholder.post(() -> listener.onSplashAdLoadSuccess(placementId));
        }

        public void show(ViewGroup container) {
            if (container == null) {
                AdPlaceholder.post(() -> listener.onSplashAdShowError(new WindAdError(-1, "no container"), placementId));
                return;
            }
            Context context = container.getContext();
            AdPlaceholder.showIn(container, AdPlaceholder.closable(context, () -> listener.onSplashAdClick(placementId), () -> {
                if (!ended) {
                    ended = true;
                    listener.onSplashAdSkip(placementId);
                    listener.onSplashAdClose(placementId);
                }
            }));
            AdPlaceholder.post(() -> listener.onSplashAdShow(placementId));
            AdPlaceholder.later(() -> {
                if (!ended) {
                    ended = true;
                    listener.onSplashAdClose(placementId);
                }
            }, AdPlaceholder.SPLASH_MS);
        }
    }

    public interface WindSplashADListener {
        void onSplashAdLoadSuccess(String placementId);

        void onSplashAdLoadFail(WindAdError error, String placementId);

        void onSplashAdShow(String placementId);

        void onSplashAdShowError(WindAdError error, String placementId);

        void onSplashAdClick(String placementId);

        void onSplashAdClose(String placementId);

        void onSplashAdSkip(String placementId);
    }
}
