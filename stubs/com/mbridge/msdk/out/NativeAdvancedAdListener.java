// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface NativeAdvancedAdListener {
    void closeFullScreen(com.mbridge.msdk.out.MBridgeIds a0);
    void onLogImpression(com.mbridge.msdk.out.MBridgeIds a0);
    void onClick(com.mbridge.msdk.out.MBridgeIds a0);
    void onLeaveApp(com.mbridge.msdk.out.MBridgeIds a0);
    void showFullScreen(com.mbridge.msdk.out.MBridgeIds a0);
    void onClose(com.mbridge.msdk.out.MBridgeIds a0);
    void onLoadSuccessed(com.mbridge.msdk.out.MBridgeIds a0);
    void onLoadFailed(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1);
}
