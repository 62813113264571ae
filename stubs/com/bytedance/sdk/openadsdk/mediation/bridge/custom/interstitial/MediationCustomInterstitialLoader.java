// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; no mediation engine runs here, so the bridge callbacks end in the base class.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

/** Base of a custom network adapter: the app's subclass loads and reports through the call* methods. */
public abstract class MediationCustomInterstitialLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** 0: waterfall (no client bidding). */
    public int getBiddingType() {
        return 0;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void callLoadFail(int code, String message) {
    }

    public void showAd(android.app.Activity activity) {
    }

    public void onDestroy() {
    }

    public void callLoadSuccess() {
    }

    public void callLoadSuccess(double ecpm) {
    }

    public void callInterstitialShow() {
    }

    public void callInterstitialAdClick() {
    }

    public void callInterstitialClosed() {
    }
}
