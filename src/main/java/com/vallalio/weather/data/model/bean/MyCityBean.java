/*
 * Holds one city's name, id, day and night temperatures and weather description, plus an item type
 * exposed through the MultiItemEntity interface of the imported adapter library so a multi-type
 * list can choose a view for each entry.
 */
package com.vallalio.weather.data.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MyCityBean implements Serializable, MultiItemEntity {

    /**
     * Temperatures are kept as Strings, so any unit or sign is stored exactly as supplied and
     * nothing is parsed here.
     */
    private String dayTemperature;
    private int id;
    private String locationName;
    private String nightTemperature;
    private String weatherDesc;

    public String getNightTemperature() {
        return nightTemperature;
    }

    public void setNightTemperature(String nightTemperature) {
        this.nightTemperature = nightTemperature;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public void setDayTemperature(String dayTemperature) {
        this.dayTemperature = dayTemperature;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    /**
     * Starts at 0, so getItemType reports type 0 until setItemType is called; the adapter picks a
     * layout from this value.
     */
    private int mItemType;

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }


}
