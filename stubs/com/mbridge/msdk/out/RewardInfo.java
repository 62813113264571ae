// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class RewardInfo {
    public RewardInfo() {}
    public boolean isCompleteView() { return false; }
    public int getRewardAlertStatus() { return (int)1298; }
    public java.lang.String getRewardName() { return null; }
    public java.lang.String getRewardAmount() { return null; }
}
