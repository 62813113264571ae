/*
 * Ad-report payload from JSON: one ecpm value, a map of string keys to doubles, and a server time.
 */
package com.vallalio.weather.commonfunction.attribution;

import java.io.Serializable;
import java.util.HashMap;

public class AdReportBean implements Serializable {
    private double ecpm;
    /**
     * Kept by reference as given; null when the JSON has no ecpmMap, so callers must check it
     * before reading.
     */
    private HashMap<String, Double> ecpmMap;
    private long systemTime;

    public double getEcpm() {
        return ecpm;
    }

    public HashMap<String, Double> getEcpmMap() {
        return ecpmMap;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmMap(HashMap<String, Double> ecpmMap) {
        this.ecpmMap = ecpmMap;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
