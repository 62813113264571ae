/*
 * Gathers the inputs of one ad request. Each of the two filled constructors sets a different group
 * of fields and leaves the rest 0: one takes a width, the other a height share and two time
 * limits. Height, position, request code, width and place can be changed with setters afterwards.
 */
package com.vallaria.ad.bean;

/**
 * Parameters of one ad request: ad position, request code, size, splash timing and where it was
 * asked from.
 */
public class RequestAdInfo {
    /**
     * Ad position id, as the position argument of both filled constructors.
     */
    private int position;
    private int requestCode;
    private int width;
    private int height;
    /**
     * A double, unlike the integer width and height; only the second filled constructor sets it.
     */
    private double heightPercent;
    /**
     * Held as long millis, while sdkTimeOutMillis is an int; the two limits are kept apart and are
     * 0 when the first filled constructor is used.
     */
    private long timeOutMillis;
    private int sdkTimeOutMillis;
    private int requestPlace;
    /**
     * Nothing in this class assigns noticeType or dialogAction, so they stay null unless set from
     * outside its methods.
     */
    private String noticeType;
    private String dialogAction;

    public RequestAdInfo() {
    }

    /**
     * Sets width but leaves height, heightPercent and both time limits 0.
     */
    public RequestAdInfo(int position, int requestCode, int width, int requestPlace) {
        this.position = position;
        this.requestCode = requestCode;
        this.width = width;
        this.requestPlace = requestPlace;
    }

    /**
     * Sets the height share and both time limits, and leaves width and height 0.
     */
    public RequestAdInfo(int position, int requestCode, double heightPercent, long timeOutMillis, int sdkTimeOutMillis, int requestPlace) {
        this.position = position;
        this.requestCode = requestCode;
        this.heightPercent = heightPercent;
        this.timeOutMillis = timeOutMillis;
        this.sdkTimeOutMillis = sdkTimeOutMillis;
        this.requestPlace = requestPlace;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * No constructor sets height, so it reads 0 until setHeight is called.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getHeightPercent() {
        return heightPercent;
    }

    public long getTimeOutMillis() {
        return timeOutMillis;
    }

    public int getSdkTimeOutMillis() {
        return sdkTimeOutMillis;
    }

    public int getRequestPlace() {
        return requestPlace;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getDialogAction() {
        return dialogAction;
    }
}
