// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(MBridgeIds a0);
    void onVideoLoadSuccess(MBridgeIds a0);
    void onVideoLoadFail(MBridgeIds a0, String a1);
    void onShowFail(MBridgeIds a0, String a1);
    void onVideoAdClicked(MBridgeIds a0);
    void onAdShow(MBridgeIds a0);
    void onAdClose(MBridgeIds a0, RewardInfo a1);
    void onEndcardShow(MBridgeIds a0);
    void onVideoComplete(MBridgeIds a0);
}
