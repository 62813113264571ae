// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; no mediation engine runs here, so the bridge callbacks end in the base class.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

/** Base of a custom network's native ad: the app's subclass gives its view and reports through the call* methods. */
public abstract class MediationCustomNativeAd {
    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public void onDestroy() {
    }

    public void callAdShow() {
    }

    public void callAdClick() {
    }

    public void callDislikeShow() {
    }

    private double biddingPrice;

    /** The price this ad bid with (client bidding); kept for the mediation that reads it. */
    public void setBiddingPrice(double price) {
        biddingPrice = price;
    }
}
