/*
 * Pairs one ad source id with the app id used for it, as plain fields with getters and setters.
 * DaoSession registers it with AdSourceConfigListBeanDao for storage.
 */
package com.vallaria.ad.bean;

/**
 * An ad source (SDK) of the config and the app id the app has with it.
 */
public class AdSourceConfigListBean {
    /**
     * Primitive long, so unlike the Long ids of the other records it is never null and is 0 when
     * unset.
     */
    private long id;
    private int adSourceId;
    private String appId;

    public AdSourceConfigListBean(long id, int adSourceId, String appId) {
        this.id = id;
        this.adSourceId = adSourceId;
        this.appId = appId;
    }

    public AdSourceConfigListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
