// Stand-in for MMKV (com.tencent.mmkv; served, but its native code can't load under Robolectric here): a key-value store per id over the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile Context rootContext;

    private final String id;
    private SharedPreferences preferences;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private MMKV(String id) {
        this.id = id;
    }

    /**
     * Keeps the application context for the stores; there is no native library, so the loader is
     * not called. Returns the stores' root directory.
     */
    public static String initialize(Context context, LibLoader loader, MMKVLogLevel logLevel) {
        rootContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return rootContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /** Opened on first use, from the context given to initialize or else the running application. */
    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            Context context = rootContext != null ? rootContext : Utils.getApp();
            preferences = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }
}
