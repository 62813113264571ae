// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

public class RewardVideoAd {
    public RewardVideoAd() {}
    public RewardVideoAd(android.app.Activity a0, java.lang.String a1, java.lang.Object a2) {}
    public RewardVideoAd(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {}
    public void loadAd(com.heytap.msp.mobad.api.params.RewardVideoAdParams a0) {  }
    public java.lang.Object getECPM() { return null; }
    public void notifyRankWin(int a0) {  }
    public void setBidECPM(int a0) {  }
    public void notifyRankLoss(int a0, java.lang.String a1, int a2) {  }
    public void showAd() {  }
    public void destroyAd() {  }
}
