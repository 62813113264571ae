// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.rewardVideo;

public class WindRewardVideoAd {
    public WindRewardVideoAd() {}
    public WindRewardVideoAd(com.sigmob.windad.rewardVideo.WindRewardAdRequest a0) {}
    public void destroy() {  }
    public boolean isReady() { return false; }
    public void show(java.lang.Object a0) {  }
    public void setWindRewardVideoAdListener(java.lang.Object a0) {  }
    public void loadAd() {  }
}
