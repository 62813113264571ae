// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds a0, int a1);
    void onLoadFailed(MBridgeIds a0, String a1, int a2);
    void isSupportZoomOut(MBridgeIds a0, boolean a1);
}
