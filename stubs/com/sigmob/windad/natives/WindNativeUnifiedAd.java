// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Answers with adCount placeholder ads titled "Ad". */
    public void loadAd() {
        AdPlaceholder.post(() -> {
            List<WindNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, request.adCount); i++) {
                ads.add(new WindNativeAdData());
            }
            if (listener != null) {
                listener.onAdLoad(ads, request.placementId);
            }
        });
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }
}
