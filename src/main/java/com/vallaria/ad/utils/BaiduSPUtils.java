/*
 * A single shared instance wraps one preferences file. init must run before getString or
 * putString, because they use mSp directly.
 */
package com.vallaria.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the Baidu content ads (file "baidu_sp").
 */
public class BaiduSPUtils {
    private static final BaiduSPUtils sInstance = new BaiduSPUtils();
    private SharedPreferences mSp;

    public static BaiduSPUtils getInstance() {
        return sInstance;
    }

    public BaiduSPUtils init(Context context) {
        // Only the first init opens the file, through the application context so no activity is
        // held. Later calls just return the instance for chaining.
        if (mSp == null) {
            mSp = context.getApplicationContext().getSharedPreferences("baidu_sp", Context.MODE_PRIVATE);
        }
        return this;
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
