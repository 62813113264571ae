// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

import android.content.Context;

import standin.AdPlaceholder;

/** show opens no activity here: it plays out through the listener (show, complete, close with the reward). */
public class MBRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Reward-plus, mute and cache settings do nothing here; the Mintegral handler acts on them.
     */
    public void setRewardPlus(boolean rewardPlus) {
    }

    public void playVideoMute(int muteState) {
    }

    public void load() {
        AdPlaceholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        if (listener == null) {
            return;
        }
        AdPlaceholder.post(() -> {
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onEndcardShow(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }

    public void clearVideoCache() {
    }

    public void clearBitmapCache() {
    }
}
