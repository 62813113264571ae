/*
 * Parsed by Gson from an ad's app block by field name; fallback stays null when the answer has
 * none, and appname must keep that exact lowercase key.
 */
package com.vallaria.yoyoplat.bean;

/**
 * The app an ad promotes: name, package, its deeplink or download url and the fallback when the link
 * cannot be opened.
 */
public class AppBean {
    private String appname;
    private String packageName;
    private String deeplinkUrl;
    private Fallback fallback;

    public String getAppname() {
        return appname;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public Fallback getFallback() {
        return fallback;
    }
}
