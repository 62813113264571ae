// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeConstans;

/** The placeholder video is always watched to the end. */
public class RewardInfo {
    public RewardInfo() {
    }

    public boolean isCompleteView() {
        return true;
    }

    /**
     * Fixed values, not the reward set for the unit.
     */
    public String getRewardName() {
        return "reward";
    }

    public String getRewardAmount() {
        return "1";
    }

    public int getRewardAlertStatus() {
        return MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN;
    }
}
