// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onShowSuccessed(MBridgeIds a0);
    void onShowFailed(MBridgeIds a0, String a1);
    void onAdClicked(MBridgeIds a0);
    void onDismiss(MBridgeIds a0, int a1);
    void onAdTick(MBridgeIds a0, long a1);
    void onZoomOutPlayStart(MBridgeIds a0);
    void onZoomOutPlayFinish(MBridgeIds a0);
}
