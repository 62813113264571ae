/*
 * Holds one event record as plain fields. AdStatisticsBeanDao maps it to table AD_STATISTICS_BEAN,
 * one column per field in declaration order, and on insert writes the new row id back through
 * setId.
 */
package com.vallaria.ad.bean;

/**
 * One ad event (request, fill, show, click, failure...) of an ad position and ad id, kept until the
 * statistics upload sends it; boundedTime is when it happened.
 */
public class AdStatisticsBean {
    /**
     * Null until inserted; the DAO leaves it unbound so the database assigns it, then stores that
     * key here.
     */
    private Long id;
    private long adId;
    private int adPositionId;
    /**
     * A plain int code; the table keeps it NOT NULL, so an unset value is stored as 0.
     */
    private int eventType;
    /**
     * May be null; the DAO then writes NULL to its TEXT column.
     */
    private String boundedTime;

    public AdStatisticsBean(Long id, long adId, int adPositionId, int eventType, String boundedTime) {
        this.id = id;
        this.adId = adId;
        this.adPositionId = adPositionId;
        this.eventType = eventType;
        this.boundedTime = boundedTime;
    }

    public AdStatisticsBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(int adPositionId) {
        this.adPositionId = adPositionId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getBoundedTime() {
        return boundedTime;
    }

    public void setBoundedTime(String boundedTime) {
        this.boundedTime = boundedTime;
    }
}
