// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.rewardVideo;

public class WindRewardAdRequest {
    public WindRewardAdRequest() {}
    public WindRewardAdRequest(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {}
}
