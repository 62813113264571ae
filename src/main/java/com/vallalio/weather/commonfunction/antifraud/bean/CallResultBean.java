/*
 * Payload of a call-result response: an int level and a long system time, which Gson fills from
 * JSON; each is zero when the JSON omits it.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;

public class CallResultBean implements Serializable {
    private int level;
    private long systemTime;

    public int getLevel() {
        return level;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
