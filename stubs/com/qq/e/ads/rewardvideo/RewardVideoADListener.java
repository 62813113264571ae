// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    void onADLoad();
    void onVideoCached();
    void onVideoComplete();
    void onReward(java.util.Map<String,Object> a0);
    void onADShow();
    void onADExpose();
    void onReward();
    void onADClick();
    void onADClose();
    void onError(com.qq.e.comm.util.AdError a0);
}
