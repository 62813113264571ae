/*
 * Gson fills both fields by name; a missing type leaves 0, the web-page case.
 */
package com.vallaria.yoyoplat.bean;

/**
 * Where a deeplink falls back to: type 0 a web page, 1 a download.
 */
public class Fallback {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
