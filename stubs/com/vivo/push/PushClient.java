// Plain stand-in for the vivo push SDK (not served here): called members only; turnOnPush hands a stored regId to the listener and the app receiver.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PushConfig config;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initialize(PushConfig pushConfig) {
        this.config = pushConfig;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivopush_standin", Context.MODE_PRIVATE);
    }

    /** State 0 once initialized with the privacy statement agreed; the regId also goes to the app's receiver. */
    public void turnOnPush(IPushActionListener listener) {
        if (config == null || !config.agreePrivacyStatement) {
            main.post(() -> listener.onStateChanged(1));
            return;
        }
        String regId = prefs().getString("regId", null);
        if (regId == null) {
            // The regId is made on the device and kept in shared preferences, rather than assigned
            // by the vivo push server as in the real SDK.
            regId = context.getPackageName() + ":" + UUID.randomUUID();
            prefs().edit().putString("regId", regId).apply();
        }
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("type", "regId").putExtra("regId", regId);
        main.post(() -> {
            listener.onStateChanged(0);
            context.sendBroadcast(intent);
        });
    }

    public void getRegId(IPushQueryActionListener listener) {
        String regId = prefs().getString("regId", null);
        main.post(() -> {
            if (regId != null) {
                listener.onSuccess(regId);
            } else {
                listener.onFail(1);
            }
        });
    }
}
