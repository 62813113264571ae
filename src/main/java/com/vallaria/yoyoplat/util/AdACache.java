/*
 * Keeps each value and its expiry time, under the key plus "_expire", in one preferences file; the
 * singleton binds to the application context of the first caller.
 */
package com.vallaria.yoyoplat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small cache of strings that expire: put keeps a value for the given seconds, getAsString returns it
 * until then and null after.
 */
public class AdACache {
    private static AdACache sInstance;
    private final SharedPreferences mSp;

    private AdACache(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("yoyo_plat_cache", Context.MODE_PRIVATE);
    }

    public static synchronized AdACache get(Context context) {
        if (sInstance == null) {
            sInstance = new AdACache(context);
        }
        return sInstance;
    }

    public void put(String key, String value, int saveTimeSeconds) {
        mSp.edit()
                .putString(key, value)
                .putLong(key + "_expire", System.currentTimeMillis() + saveTimeSeconds * 1000L)
                .apply();
    }

    public String getAsString(String key) {
        // A key never put has expiry 0 and takes this branch too; reading an expired entry also
        // deletes it.
        if (System.currentTimeMillis() > mSp.getLong(key + "_expire", 0L)) {
            mSp.edit().remove(key).remove(key + "_expire").apply();
            return null;
        }
        return mSp.getString(key, null);
    }
}
