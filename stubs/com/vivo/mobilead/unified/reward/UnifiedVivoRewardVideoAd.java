// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import standin.AdPlaceholder;

/** showAd covers the activity with the "Ad" view: show, video start and completion, reward, then close. */
public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            listener.onAdReady();
            if (mediaListener != null) {
                mediaListener.onVideoCached();
            }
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

    public void showAd(Activity activity) {
        View view = AdPlaceholder.overlay(activity, listener::onAdClick, null);
        // Show, video completion, reward and close all fire at once in one posted task, with no
        // playback; in the real SDK the reward and close follow the user watching and closing the
        // ad.
        AdPlaceholder.post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
            AdPlaceholder.detach(view);
            listener.onAdClose();
        });
    }
}
