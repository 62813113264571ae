// Plain stand-in for Umeng's UmengNotifyClick (not in the served umeng push 6.0.1): called members only; reads the clicked message from the intent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** The vendor-channel click intent carries the message JSON in extra "body"; onMessage gets it off the main thread. */
public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        final String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null || body.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try {
                onMessage(new UMessage(new JSONObject(body)));
            } catch (JSONException ignored) {
            }
        }).start();
    }

    public abstract void onMessage(UMessage msg);
}
