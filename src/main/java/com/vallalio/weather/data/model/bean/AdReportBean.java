/*
 * Extends EcpmBean with a click count and an exposure duration for one ad report.
 */
package com.vallalio.weather.data.model.bean;

public class AdReportBean extends EcpmBean {
    //点击次数
    private int clickNum;
    //曝光时长
    private long exposureDuration;

    public int getClickNum() {
        return clickNum;
    }

    public long getExposureDuration() {
        return exposureDuration;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setExposureDuration(long exposureDuration) {
        this.exposureDuration = exposureDuration;
    }
}
