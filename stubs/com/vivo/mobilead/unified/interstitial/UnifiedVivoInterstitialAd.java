// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import standin.AdPlaceholder;

/**
 * loadAd / loadVideoAd prepare a picture (j) or video (k) wrapper in institialAdWrap; showing covers the wrapper's
 * activity with the closable "Ad" view: a click reports onAdClick, its close mark onAdClose.
 */
public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private a institialAdWrap;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
        this.institialAdWrap = new j();
        institialAdWrap.y = activity;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(new j());
    }

    public void loadVideoAd() {
        load(new k());
    }

    private void load(a wrap) {
        wrap.y = institialAdWrap.y;
        institialAdWrap = wrap;
        // Loads never fail here and onAdFailed is never called, whereas the real SDK reports
        // failed loads through that callback.
        AdPlaceholder.post(() -> {
            listener.onAdReady();
            if (mediaListener != null && wrap instanceof k) {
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

    public void showAd() {
        a wrap = institialAdWrap;
        Activity activity = wrap.y;
        if (wrap instanceof j && ((j) wrap).O.y != null) {
            activity = ((j) wrap).O.y;
        } else if (wrap instanceof k && ((k) wrap).O.y != null) {
            activity = ((k) wrap).O.y;
        }
        AdPlaceholder.overlay(activity, listener::onAdClick, () -> {
            if (mediaListener != null && wrap instanceof k) {
                mediaListener.onVideoCompletion();
            }
            listener.onAdClose();
        });
        AdPlaceholder.post(() -> {
            listener.onAdShow();
            if (mediaListener != null && wrap instanceof k) {
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
            }
        });
    }

    public void showVideoAd(Activity activity) {
        institialAdWrap.y = activity;
        showAd();
    }
}
