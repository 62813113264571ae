package com.vallaria.ad.bean;

/**
 * One ad of an ad position: its source, the source's place id, its weight and the days
 * (startTime..endTime, yyyyMMdd) it runs. sort is the rank the weighted draw gives it; it is not
 * stored.
 */
public class AdConfigListBean {
    private Long weightId;
    private Long adId;
    private String adPlaceId;
    private int adPositionConfigId;
    private int adSourceId;
    private int positionType;
    private int weight;
    private int startTime;
    private int endTime;
    private transient int sort;

    public AdConfigListBean(Long weightId, Long adId, String adPlaceId, int adPositionConfigId, int adSourceId,
                            int positionType, int weight, int startTime, int endTime) {
        this.weightId = weightId;
        this.adId = adId;
        this.adPlaceId = adPlaceId;
        this.adPositionConfigId = adPositionConfigId;
        this.adSourceId = adSourceId;
        this.positionType = positionType;
        this.weight = weight;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public AdConfigListBean() {
    }

    public Long getWeightId() {
        return weightId;
    }

    public void setWeightId(Long weightId) {
        this.weightId = weightId;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public int getAdPositionConfigId() {
        return adPositionConfigId;
    }

    public void setAdPositionConfigId(int adPositionConfigId) {
        this.adPositionConfigId = adPositionConfigId;
    }

    public int getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "AdConfigListBean{weightId=" + weightId + ", adId=" + adId + ", adPlaceId='" + adPlaceId
                + "', adPositionConfigId=" + adPositionConfigId + ", adSourceId=" + adSourceId
                + ", positionType=" + positionType + ", weight=" + weight + ", startTime=" + startTime
                + ", endTime=" + endTime + ", sort=" + sort + "}";
    }
}
