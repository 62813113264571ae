// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    public WindRewardInfo() {}
}
