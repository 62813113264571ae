// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.reward;

public class RewardAd {
    public RewardAd() {}
    public RewardAd(android.content.Context a0, java.lang.String a1) {}
    public void setRewardAdListener(com.huawei.hms.ads.reward.RewardAdListener a0) {  }
    public void loadAd(java.lang.String a0, java.lang.Object a1) {  }
    public void destroy() {  }
    public boolean isLoaded() { return false; }
    public void show(android.app.Activity a0) {  }
    public void loadAd(java.lang.String a0, com.huawei.hms.ads.AdParam a1) {  }
}
