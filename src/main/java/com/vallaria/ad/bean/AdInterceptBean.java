/*
 * Holds one record as plain fields with getters and setters and no logic of its own. DaoSession
 * registers this class with AdInterceptBeanDao, so stored records are read and written through
 * that DAO.
 */
package com.vallaria.ad.bean;

/**
 * A bounded (limited) ad event kept until it is reported: an ad id or, with type 6, an ad position,
 * and the day it happened.
 */
public class AdInterceptBean {
    /**
     * Boxed, so it can be null, unlike the primitive fields beside it.
     */
    private Long id;
    private long adId;
    private int adPositionId;
    private int boundedType;
    /**
     * Kept as text, not as a number of millis, and stored as given.
     */
    private String boundedTime;

    public AdInterceptBean(Long id, long adId, int adPositionId, int boundedType, String boundedTime) {
        this.id = id;
        this.adId = adId;
        this.adPositionId = adPositionId;
        this.boundedType = boundedType;
        this.boundedTime = boundedTime;
    }

    /**
     * Leaves id and boundedTime null and every number 0 until the setters fill them.
     */
    public AdInterceptBean() {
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

    public int getBoundedType() {
        return boundedType;
    }

    public void setBoundedType(int boundedType) {
        this.boundedType = boundedType;
    }

    public String getBoundedTime() {
        return boundedTime;
    }

    public void setBoundedTime(String boundedTime) {
        this.boundedTime = boundedTime;
    }
}
