// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(com.mbridge.msdk.out.MBridgeIds a0, int a1);
    void onLoadFailed(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1, int a2);
    void isSupportZoomOut(com.mbridge.msdk.out.MBridgeIds a0, boolean a1);
}
