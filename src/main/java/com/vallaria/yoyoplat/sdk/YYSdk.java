/*
 * Eager process-wide singleton; getAppId returns "" until init runs, and init turns a null app id
 * into "" as well.
 */
package com.vallaria.yoyoplat.sdk;

import android.app.Application;

/**
 * The own ad platform's entry: the app id its requests carry.
 */
public class YYSdk {
    private static final YYSdk sInstance = new YYSdk();
    private String mAppId = "";

    public static YYSdk getInstance() {
        return sInstance;
    }

    public void init(Application application, String appId) {
        mAppId = appId == null ? "" : appId;
    }

    public String getAppId() {
        return mAppId;
    }
}
