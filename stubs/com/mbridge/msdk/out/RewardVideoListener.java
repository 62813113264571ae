// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(com.mbridge.msdk.out.MBridgeIds a0);
    void onVideoLoadSuccess(com.mbridge.msdk.out.MBridgeIds a0);
    void onVideoLoadFail(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1);
    void onShowFail(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1);
    void onVideoAdClicked(com.mbridge.msdk.out.MBridgeIds a0);
    void onAdShow(com.mbridge.msdk.out.MBridgeIds a0);
    void onAdClose(com.mbridge.msdk.out.MBridgeIds a0, com.mbridge.msdk.out.RewardInfo a1);
    void onEndcardShow(com.mbridge.msdk.out.MBridgeIds a0);
    void onVideoComplete(com.mbridge.msdk.out.MBridgeIds a0);
}
