// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import standin.AdPlaceholder;

/** showAd covers the activity (when the context is one) with the "Ad" view: start, complete, reward, then close. */
public class RewardVideoAd {
    private final Context context;
    private IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The params and position id are ignored, so the load always succeeds here, whereas the SDK
     * fetches a video and may report a failure.
     */
    public void loadAd(RewardVideoAdParams params) {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onAdSuccess();
            }
        });
    }

    public int getECPM() {
        return 0;
    }

    public void setBidECPM(int ecpm) {
    }

    public void notifyRankWin(int price) {
    }

    public void notifyRankLoss(int reason, String winner, int price) {
    }

    public void showAd() {
        IRewardVideoAdListener l = listener;
        if (l == null) {
            return;
        }
        View view = context instanceof Activity ? AdPlaceholder.overlay((Activity) context, () -> l.onAdClick(0), null) : null;
        // All five callbacks fire at once here with no video playing, whereas the SDK sends them
        // as the video starts, plays out and closes.
        AdPlaceholder.post(() -> {
            l.onVideoPlayStart();
            l.onVideoPlayComplete();
            l.onReward();
            AdPlaceholder.detach(view);
            l.onVideoPlayClose(0);
        });
    }

    public void destroyAd() {
        listener = null;
    }
}
