// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();
    void onVideoPlayStart();
    void onVideoPlayClose(long a0);
    void onVideoPlayComplete();
    void onVideoPlayError(java.lang.String a0);
    void onReward(java.lang.Object[] a0);
    void onAdClick(long a0);
    void onLandingPageOpen();
    void onLandingPageClose();
    void onAdFailed(java.lang.String a0);
    void onAdFailed(int a0, java.lang.String a1);
    void callRewardVideoAdClick();
    void callLoadFail(int a0, java.lang.String a1);
    void callLoadSuccess(java.lang.Object a0);
    void callLoadSuccess();
    void callRewardVideoRewardVerify(com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem a0);
    void callRewardVideoAdClosed();
    void callRewardVideoComplete();
    void callRewardVideoError();
    void callRewardVideoAdShow();
    void callLoadFail(java.lang.Object a0, java.lang.String a1);
}
