/*
 * Result of an attribution report: server time plus two flags, which stay zero or false when the
 * JSON omits them.
 */
package com.vallalio.weather.commonfunction.attribution;

import java.io.Serializable;

public class AdAttributionResultBean implements Serializable {
    private long systemTime;
    private boolean matchReport;
    /**
     * Gson fills this from the key "isSuccess", while the accessors drop the prefix: isSuccess()
     * and setSuccess().
     */
    private boolean isSuccess;

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isMatchReport() {
        return matchReport;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMatchReport(boolean matchReport) {
        this.matchReport = matchReport;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
