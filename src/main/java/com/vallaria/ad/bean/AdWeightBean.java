/*
 * Read-only holder: it has getters only and declares no constructor, so its fields start null or 0
 * until filled from outside these methods.
 */
package com.vallaria.ad.bean;

/**
 * Weight and run days of one ad (by adId), as the config lists them beside the ads.
 */
public class AdWeightBean {
    private Long id;
    private Long adId;
    private int weight;
    private int startTime;
    private int endTime;

    public Long getId() {
        return id;
    }

    public Long getAdId() {
        return adId;
    }

    public int getWeight() {
        return weight;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
