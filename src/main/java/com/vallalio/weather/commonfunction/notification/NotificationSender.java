/*
 * Posts and cancels the app's two notifications through one NotificationManager, fetched lazily
 * and held by a singleton. Each send method first makes sure the manager is cached and prepares a
 * NotificationCompat builder. It then asks NoticeViewFactory for views and posts from inside the
 * callback, so nothing is shown when the factory returns without calling back. Resident notices
 * use id 1001 and warning notices use id 1002, so each new notice replaces the previous one of its
 * kind.
 */
package com.vallalio.weather.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean;
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean;

public class NotificationSender {
    /**
     * Cached on first use by a public method; the private show methods rely on it already being
     * set.
     */
    private NotificationManager notificationManager;

    public NotificationSender() {
        new Gson();
    }

    /**
     * The holder class is initialized on the first call, so JVM class-initialization rules create
     * the instance lazily and exactly once.
     */
    public static NotificationSender getInstance() {
        return NotificationSender.InstanceHolder.instance;
    }

    private void showHighPriority(NotificationCompat.Builder builder, RemoteViews remoteViews) {
        NotificationBuilderFactory.applyNormalStyle(builder, remoteViews);
        Notification n = builder.build();
        // Set on the built Notification after build(). On Android 8.0 and later the channel's
        // importance governs instead.
        n.priority = NotificationCompat.PRIORITY_MAX;
        notificationManager.notify(1002, n);
    }

    private void showResident(NotificationCompat.Builder residentBuilder, RemoteViews remoteViews) {
        NotificationBuilderFactory.applyOngoingStyle(residentBuilder, remoteViews);
        Notification n = residentBuilder.build();
        notificationManager.notify(1001, n);
    }

    /**
     * The context is used only while no manager is cached. Failures are logged, not thrown.
     */
    public void cancelNotification(Context context, int noticeId) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (notificationManager != null) {
                notificationManager.cancel(noticeId);
            }
        } catch (Exception e) {
            LogUtils.e("NotificationNewUtils",
                    "cancelOngoingNotification Exception: " + e);
        }
    }

    public void sendNormalNotice(NormalNoticeConfigBean config) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) YoYoApplication.instance.getApplicationContext().getSystemService(
                        Context.NOTIFICATION_SERVICE);
            }
            NotificationCompat.Builder builder = NotificationBuilderFactory.createNormalChannelBuilder(
                    notificationManager, true);
            NoticeViewFactory.showOrdinaryNotice(config, (viewsCallback) -> {
                showHighPriority(builder, viewsCallback);
            });
        } catch (Throwable e) {
            LogUtils.e("NotificationNewUtils",
                    "sendNotification  exception : " + e);
        }
    }

    public void sendResidentNotice(ResidentNoticeConfigBean config) {
        // Removes the old resident notice before building a new one. If the factory never calls
        // back, the notice stays removed.
        cancelNotification(YoYoApplication.instance.getApplicationContext(), 1001);
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) YoYoApplication.instance.getApplicationContext().getSystemService(
                        Context.NOTIFICATION_SERVICE);
            }
            NotificationCompat.Builder builder = NotificationBuilderFactory.createOngoingBuilder(notificationManager);
            NoticeViewFactory.buildResidentViews(config, (viewsCallback) -> {
                showResident(builder, viewsCallback);
            });
        } catch (Throwable e) {
            LogUtils.e("NotificationNewUtils",
                    "sendNotification  exception : " + e);
        }
    }

    private static class InstanceHolder {
        private static NotificationSender instance = new NotificationSender();
    }
}
