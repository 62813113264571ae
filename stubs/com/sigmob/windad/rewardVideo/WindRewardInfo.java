// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    WindRewardInfo() {
    }
}
