package com.vallaria.yoyoplat.sdk;

import android.app.Application;

/**
 * The own ad platform's entry: the application and the app id its requests carry.
 */
public class YYSdk {
    private static final YYSdk sInstance = new YYSdk();
    private Application mApplication;
    private String mAppId = "";

    public static YYSdk getInstance() {
        return sInstance;
    }

    public void init(Application application, String appId) {
        mApplication = application;
        mAppId = appId == null ? "" : appId;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getAppId() {
        return mAppId;
    }
}
