/*
 * Holds one record of ad-related values (source, ids, ecpm, placement, type and bidding) as
 * mutable fields with getters and setters and no logic of their own.
 */
package com.vallalio.weather.data.model.bean;

import java.io.Serializable;

public class EcpmBean implements Serializable {

    private int adSource;
    private int adId;
    /**
     * ecpm is a String, so a reader comparing values must parse it; it and the other Strings
     * except pkgChannel start as null.
     */
    private String  ecpm;
    private String  platformAdId;
    /**
     * pkgChannel starts with a fixed channel string and displayMode with 2, so a fresh instance
     * reports those values until the setters replace them.
     */
    private String pkgChannel = "oppo_1";
    private String requestId;
    private int displayMode = 2;
    private int adPlacement;
    private int adType;
    /**
     * biddingType, like adSource, adId, adPlacement and adType, stays 0 unless set, so 0 cannot be
     * told apart from an unset value.
     */
    private int biddingType;
    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }
    public String getPlatformAdId() {
        return platformAdId;
    }

    public void setPlatformAdId(String platformAdId) {
        this.platformAdId = platformAdId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getPkgChannel() {
        return pkgChannel;
    }

    public void setPkgChannel(String pkgChannel) {
        this.pkgChannel = pkgChannel;
    }
}
