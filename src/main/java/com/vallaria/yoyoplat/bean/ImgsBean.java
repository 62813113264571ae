/*
 * One image of an ad, read by Gson from its url key.
 */
package com.vallaria.yoyoplat.bean;

public class ImgsBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
