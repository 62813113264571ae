// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface NativeAdvancedAdListener {
    void closeFullScreen(MBridgeIds a0);
    void onLogImpression(MBridgeIds a0);
    void onClick(MBridgeIds a0);
    void onLeaveApp(MBridgeIds a0);
    void showFullScreen(MBridgeIds a0);
    void onClose(MBridgeIds a0);
    void onLoadSuccessed(MBridgeIds a0);
    void onLoadFailed(MBridgeIds a0, String a1);
}
