/*
 * Holds one ad's local show record as plain fields with getters and setters. DaoSession registers
 * this class with AdLocalConfigDao, so records are loaded and saved through that DAO, and callers
 * update the counts with the setters.
 */
package com.vallaria.ad.bean;

/**
 * Local show record of one ad: last show time, shows and IP shows counted since createTime.
 */
public class AdLocalConfig {
    private Long id;
    /**
     * Boxed Long, unlike the primitive adId of the intercept and statistics records, so it may be
     * null.
     */
    private Long adId;
    private int adPositionId;
    /**
     * A long number, while createTime beside it is text; the two are kept in different forms.
     */
    private long recentShowTime;
    private String createTime;
    /**
     * Plain int counters start at 0 under the empty constructor, and nothing in this class bounds
     * or increments them.
     */
    private int showCount;
    private int ipCount;

    public AdLocalConfig(Long id, Long adId, int adPositionId, long recentShowTime, String createTime, int showCount, int ipCount) {
        this.id = id;
        this.adId = adId;
        this.adPositionId = adPositionId;
        this.recentShowTime = recentShowTime;
        this.createTime = createTime;
        this.showCount = showCount;
        this.ipCount = ipCount;
    }

    /**
     * Leaves id, adId and createTime null and the numbers 0, so a fresh record starts with no
     * shows counted.
     */
    public AdLocalConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(int adPositionId) {
        this.adPositionId = adPositionId;
    }

    public long getRecentShowTime() {
        return recentShowTime;
    }

    public void setRecentShowTime(long recentShowTime) {
        this.recentShowTime = recentShowTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getIpCount() {
        return ipCount;
    }

    public void setIpCount(int ipCount) {
        this.ipCount = ipCount;
    }
}
