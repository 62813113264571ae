// Plain stand-in for the HeyTap (OPPO) push SDK (not served here): called members only; register hands a stored token to the callback.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Locale;
import java.util.UUID;

public class HeytapPushManager {
    private static Context appContext;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True only on the brands that ship the HeyTap push service. */
    public static boolean isSupportPush(Context context) {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        return brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appContext == null) {
            init(context, false);
        }
        SharedPreferences prefs = appContext.getSharedPreferences("heytappush_standin", Context.MODE_PRIVATE);
        String registerId = prefs.getString("registerId", null);
        if (registerId == null) {
            // Makes up and stores its own ID here and always reports code 0; the HeyTap SDK gets
            // the ID from its push service.
            registerId = appContext.getPackageName() + ":" + UUID.randomUUID();
            prefs.edit().putString("registerId", registerId).apply();
        }
        final String id = registerId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, id, appContext.getPackageName(), null));
    }
}
