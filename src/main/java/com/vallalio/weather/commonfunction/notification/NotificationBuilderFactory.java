/*
 * Builds NotificationCompat builders for two kinds of notification, each tied to its own channel:
 * a normal channel whose importance follows the caller's highPriority flag, and a silent,
 * low-importance channel for a notification that stays pinned. A caller first gets a builder from
 * one of the create methods, which on Android 8.0 and later also registers the channel. It then
 * passes that builder and a RemoteViews layout to the matching apply method, then builds and posts
 * it. Both builders use YoYoApplication.instance's context, so that instance must be set before
 * any call.
 */
package com.vallalio.weather.commonfunction.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.vallalio.weather.app.YoYoApplication;
import com.zenvora.qqtq.R;

/**
 * 通知的渠道与样式：预警等普通通知（1002）和常驻天气通知（1001）
 */
public class NotificationBuilderFactory {

    /**
     * The system identifies a channel by its ID, so changing an ID makes a new channel in the
     * user's settings instead of updating the old one.
     */
    private static final String NORMAL_CHANNEL_ID = "weather_normal_notice";
    private static final String NORMAL_CHANNEL_NAME = "天气预警";
    private static final String ONGOING_CHANNEL_ID = "weather_resident_notice";
    private static final String ONGOING_CHANNEL_NAME = "常驻天气";

    /**
     * 普通通知；highPriority 为 true 时渠道可横幅弹出
     */
    public static NotificationCompat.Builder createNormalChannelBuilder(
            NotificationManager notificationManager, boolean highPriority) {
        // Channels exist only from API 26. On older versions the priority set on the builder below
        // takes their place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both priority cases share one channel ID. Once a channel exists, the system keeps
            // most of its settings, so the importance given on the first call for this ID is the
            // one that normally holds.
            NotificationChannel channel = new NotificationChannel(NORMAL_CHANNEL_ID, NORMAL_CHANNEL_NAME,
                    highPriority ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext(), NORMAL_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(highPriority ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
    }

    /**
     * 常驻通知：静音、不可滑动清除
     */
    public static NotificationCompat.Builder createOngoingBuilder(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ONGOING_CHANNEL_ID, ONGOING_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            // A null sound and no vibration keep the pinned notification quiet every time it is
            // reposted with new content.
            channel.setSound(null, null);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext(), ONGOING_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setAutoCancel(false);
    }

    /**
     * Uses the same layout for the collapsed and expanded views, and stamps the time at which the
     * style was applied.
     */
    public static void applyNormalStyle(NotificationCompat.Builder builder, RemoteViews remoteViews) {
        builder.setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setWhen(System.currentTimeMillis());
    }

    /**
     * Uses the same layout for both views and shows no timestamp.
     */
    public static void applyOngoingStyle(NotificationCompat.Builder builder, RemoteViews remoteViews) {
        builder.setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setShowWhen(false);
    }
}
