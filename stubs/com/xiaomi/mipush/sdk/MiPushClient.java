// Plain stand-in for the Xiaomi MiPush SDK (not served here): called members only; register hands a stored token to the app receiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    /** Registers and sends the register result (a token kept per install) to the app's PushMessageReceiver. */
    public static void registerPush(Context context, String appId, String appKey) {
        // The token is built on the device from the package name and a random UUID and always
        // reported as SUCCESS, rather than issued by the MiPush service as in the real SDK.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = app.getPackageName() + ":" + UUID.randomUUID();
            prefs.edit().putString("regId", regId).apply();
        }
        Logger.log("register appId " + appId);
        final Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra("type", "register").putExtra("regId", regId).putExtra("resultCode", (long) ErrorCode.SUCCESS);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }
}
