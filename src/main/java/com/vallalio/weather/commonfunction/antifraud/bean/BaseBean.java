/*
 * Holds the status fields shared by the server response wrappers: an error code plus response info
 * and status strings. CallResultResp, AdAttributionResp, AdReportResp and AttributionSourceResp
 * extend it and add their own payload.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private String errorCode;
    /**
     * Gson maps fields to JSON keys by their names here, so the underscored names are the keys it
     * reads.
     */
    private String resp_info;
    private String resp_status;

    public String getErrorCode() {
        return errorCode;
    }

    public String getResp_info() {
        return resp_info;
    }

    public String getResp_status() {
        return resp_status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResp_info(String resp_info) {
        this.resp_info = resp_info;
    }

    public void setResp_status(String resp_status) {
        this.resp_status = resp_status;
    }
}
