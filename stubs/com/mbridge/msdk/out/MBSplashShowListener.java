// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onShowSuccessed(com.mbridge.msdk.out.MBridgeIds a0);
    void onShowFailed(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1);
    void onAdClicked(com.mbridge.msdk.out.MBridgeIds a0);
    void onDismiss(com.mbridge.msdk.out.MBridgeIds a0, int a1);
    void onAdTick(com.mbridge.msdk.out.MBridgeIds a0, long a1);
    void onZoomOutPlayStart(com.mbridge.msdk.out.MBridgeIds a0);
    void onZoomOutPlayFinish(com.mbridge.msdk.out.MBridgeIds a0);
}
