/*
 * Event report body filled through setters and turned into JSON by Gson, whose JSON keys are the
 * field names, so renaming a field changes the request.
 */
package com.vallaria.yoyoplat.bean;

/**
 * Report of one ad event (reportTypeCode) with the ad's ids, its size, the click position and the
 * device.
 */
public class ARequestBean {
    private String id;
    private String key;
    private int reportTypeCode;
    private int width;
    private int height;
    /**
     * The click coordinates are boxed Integers: left null, they are omitted by a default Gson,
     * while the int fields above always go out, as 0 when never set.
     */
    private Integer downX;
    private Integer downY;
    private Integer upX;
    private Integer upY;
    private DeviceDTO device;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setReportTypeCode(int reportTypeCode) {
        this.reportTypeCode = reportTypeCode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDownX(Integer downX) {
        this.downX = downX;
    }

    public void setDownY(Integer downY) {
        this.downY = downY;
    }

    public void setUpX(Integer upX) {
        this.upX = upX;
    }

    public void setUpY(Integer upY) {
        this.upY = upY;
    }

    public void setDevice(DeviceDTO device) {
        this.device = device;
    }
}
