/*
 * A plain generic holder with getters and setters: each use picks the data's type through T, and
 * the status is kept as text, not as a number.
 */
package com.vallaria.ad.utils;

/**
 * Envelope of the ad server's answers: status ("1000" is success), message and data.
 */
public class BaseBean_<T> {
    private String resp_status;
    private String resp_info;
    private T resp_data;

    public String getResp_status() {
        return resp_status;
    }

    public void setResp_status(String resp_status) {
        this.resp_status = resp_status;
    }

    public String getResp_info() {
        return resp_info;
    }

    public void setResp_info(String resp_info) {
        this.resp_info = resp_info;
    }

    public T getResp_data() {
        return resp_data;
    }

    public void setResp_data(T resp_data) {
        this.resp_data = resp_data;
    }
}
