/*
 * Describes one day entry in a multi-day weather list: its index, display texts, weather type
 * code, and whether it is currently selected.
 */
package com.vallalio.weather.data.model.bean;

public class CityWeatherDayBean {
    //获取最近15天的数据 从0开始
    private int id;
    /**
     * Set through setSelect and read through isSelect(). Each day holds its own flag, and nothing
     * here keeps just one day selected.
     */
    private boolean isSelect;
    private String dateDesc;
    private String dateTime;
    private int weatherType;

    public String getDateDesc() {
        return dateDesc;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getId() {
        return id;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }
}
