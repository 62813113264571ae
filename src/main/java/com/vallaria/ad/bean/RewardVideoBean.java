/*
 * Immutable result of one reward video: all three values are fixed by the constructor and only
 * read afterwards through getters.
 */
package com.vallaria.ad.bean;

/**
 * Reward a reward video granted: whether it was verified, its amount and name.
 */
public class RewardVideoBean {
    private boolean rewardVerify;
    private int rewardAmount;
    private String rewardName;

    public RewardVideoBean(boolean rewardVerify, int rewardAmount, String rewardName) {
        this.rewardVerify = rewardVerify;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
