// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import standin.AdPlaceholder;

/** showAd covers the activity with the closable "Ad" view: a click reports onAdClick, its close mark onAdClose. */
public class InterstitialAd {
    /** The activity showAd covers (the app may swap it through reflection). */
    private Activity mActivity;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.mActivity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This load is always ready and leaves the position id unused, whereas the SDK fetches an ad
     * for the position and may report a failure.
     */
    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    /**
     * Fixed at 0 here, whereas the SDK gives the loaded ad's bid price, and setBidECPM and the
     * notifyRank calls, empty here, report the auction back to it.
     */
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
        AdPlaceholder.overlay(mActivity, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        listener = null;
    }
}
