// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
    public RewardVideoAD() {}
    public RewardVideoAD(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {}
    public java.lang.Object getECPM() { return null; }
    public java.lang.String getECPMLevel() { return null; }
    public void loadAD() {  }
    public void showAD() {  }
}
