// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.newinterstitial.out;

public interface NewInterstitialListener {
    void onLoadCampaignSuccess(com.mbridge.msdk.out.MBridgeIds a0);
    void onResourceLoadFail(com.mbridge.msdk.out.MBridgeIds a0, String a1);
    void onResourceLoadSuccess(com.mbridge.msdk.out.MBridgeIds a0);
    void onShowFail(com.mbridge.msdk.out.MBridgeIds a0, String a1);
    void onAdShow(com.mbridge.msdk.out.MBridgeIds a0);
    void onAdClose(com.mbridge.msdk.out.MBridgeIds a0, com.mbridge.msdk.out.RewardInfo a1);
    void onAdCloseWithNIReward(com.mbridge.msdk.out.MBridgeIds a0, com.mbridge.msdk.out.RewardInfo a1);
    void onEndcardShow(com.mbridge.msdk.out.MBridgeIds a0);
    void onVideoComplete(com.mbridge.msdk.out.MBridgeIds a0);
    void onAdClicked(com.mbridge.msdk.out.MBridgeIds a0);
}
