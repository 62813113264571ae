// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdParam;

import standin.AdPlaceholder;

/** show covers the activity with the "Ad" view: opened, started, completed, rewarded, then closed. */
public class RewardAd {
    private RewardAdListener listener = new RewardAdListener();
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener == null ? new RewardAdListener() : listener;
    }

    public void loadAd(String adId, AdParam param) {
        // Loading never fails here, so onRewardAdFailedToLoad is never called.
        AdPlaceholder.post(() -> {
            loaded = true;
            listener.onRewardAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        View view = AdPlaceholder.overlay(activity, null, null);
        // The whole sequence runs in one posted task, with no playback time between start and
        // completion.
        AdPlaceholder.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewardAdStarted();
            listener.onRewardAdCompleted();
            listener.onRewarded(new Reward());
            AdPlaceholder.detach(view);
            listener.onRewardAdClosed();
        });
    }

    public void destroy() {
        listener = new RewardAdListener();
    }
}
