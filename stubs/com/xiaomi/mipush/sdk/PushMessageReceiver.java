// Plain stand-in for the Xiaomi MiPush SDK (not served here): called members only; register hands a stored token to the app receiver.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

/**
 * Messages reach the app's subclass as a broadcast to its package (action {@link MiPushClient#ACTION_RECEIVE_MESSAGE}):
 * extra "type" is "register" (extra "regId", "resultCode") or "arrived" / "clicked" (extras "messageId",
 * "title", "description", "content").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        // Only "register", "arrived" and "clicked" reach the subclass; any other type is dropped,
        // unlike the MiPush SDK, which hands pass-through messages to onReceivePassThroughMessage.
        if ("register".equals(type)) {
            MiPushCommandMessage message = new MiPushCommandMessage(MiPushClient.COMMAND_REGISTER,
                    Collections.singletonList(intent.getStringExtra("regId")),
                    intent.getLongExtra("resultCode", ErrorCode.SUCCESS));
            onReceiveRegisterResult(context, message);
            onCommandResult(context, message);
        } else if ("arrived".equals(type) || "clicked".equals(type)) {
            MiPushMessage message = new MiPushMessage(intent.getStringExtra("messageId"), intent.getStringExtra("title"),
                    intent.getStringExtra("description"), intent.getStringExtra("content"));
            if ("arrived".equals(type)) {
                onNotificationMessageArrived(context, message);
            } else {
                onNotificationMessageClicked(context, message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
