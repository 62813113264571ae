// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import standin.AdPlaceholder;

/** show covers the activity with the "Ad" view: onAdShow, then complete, reward and close. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationRewardManager getMediationManager() {
        return new MediationRewardManager();
    }

    public void setShowDownLoadBar(boolean show) {
    }

    public void showRewardVideoAd(Activity activity) {
        View view = AdPlaceholder.overlay(activity, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, null);
        if (listener == null) {
            return;
        }
        // The reward arrives at once, with no video watched and no skip or error callback, unlike
        // the real ad.
        AdPlaceholder.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            AdPlaceholder.detach(view);
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean verify, int type, Bundle extra);

        void onSkippedVideo();
    }
}
