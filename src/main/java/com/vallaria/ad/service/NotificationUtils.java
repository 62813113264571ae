package com.vallaria.ad.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.vallaria.ad.R;
import com.vallaria.ad.utils.XLog;

/**
 * Description: 通知工具类
 */
public class NotificationUtils {

    public static final String channelId = "foreground";
    public static final String name = "通知";
    private static final String TAG = "AdNotificationUtils";

    /**
     * 1542 is the default id; the services treat it as "drop the notification right after
     * startForeground".
     */
    private static int sNotificationId = 1542;
    /**
     * Once set, this prebuilt notification replaces the built-in one in getNotification.
     */
    private static Notification sNotification;
    public static boolean sNotificationCancelable;


    private static Intent getIntent(String deepLink) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // buildUpon().build() gives back an equal Uri; the deep link is passed through as it is.
        final Uri uri = Uri.parse(deepLink).buildUpon().build();
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Returns null below API 26, so callers must guard on the version first.
     */
    public static Notification getNotification(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            XLog.d(TAG, "sNotification = " + sNotification);
            if (sNotification != null) {
                // When a custom notification is used under a custom id, any leftover notification
                // under the default id 1542 is cancelled so both never show.
                if (sNotificationId != 1542) {
                    try {
                        NotificationManager manager = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        // Failures here are swallowed on purpose; the cached notification is
                        // returned either way.
                        manager.cancel(1542);

                    } catch (Exception e) {
                    }
                }
                return sNotification;
            }
            // 定义NotificationChannel
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager
                    .IMPORTANCE_DEFAULT);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            // A single zero-length pattern, together with no sound or lights, keeps the channel
            // silent.
            mChannel.setVibrationPattern(new long[]{0});
            mChannel.setSound(null, null);
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists does not change it, so repeated calls are
            // harmless.
            mNotificationManager.createNotificationChannel(mChannel);
            // 通知渠道的id
            String id = channelId;
            // 构建通知对象
            final Notification.Builder builder = new Notification.Builder(context, id);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentText("点击清除释放空间");
            builder.setContentTitle("发现手机垃圾");

            builder.setCustomContentView(getRemoteView(context));

            Intent i = new Intent(context.getPackageName() + ".action.foreground.activity");

            // sNotificationId is the request code; with FLAG_UPDATE_CURRENT an existing
            // PendingIntent under the same code gets its extras replaced.
            PendingIntent pi = PendingIntent.getActivity(context, sNotificationId, i, PendingIntent
                    .FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);

            return builder.build();
        }
        // No notification below API 26.
        return null;
    }

    public static int getNotificationId() {
        XLog.d(TAG, "sNotificationId = " + sNotificationId);

        return sNotificationId;
    }

    public static boolean isNotificationCancelable() {
        return sNotificationCancelable;
    }

    public static void setNotificationCancelable(boolean notificationCancelable) {
        sNotificationCancelable = notificationCancelable;
    }

    public static void setsNotification(Notification notification) {
        XLog.d(TAG, "setsNotification sNotification = " + notification);

        NotificationUtils.sNotification = notification;
    }

    public static void setsNotificationId(int sNotificationId) {
        XLog.d(TAG, "setsNotificationId sNotificationId = " + sNotificationId);

        // Must be set before the services start, since they read this id on each start and on
        // destroy.
        NotificationUtils.sNotificationId = sNotificationId;
    }

    public static RemoteViews getRemoteView(Context context) {
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.foreground_notification_layout);

        // Passed as an extra query parameter on each page link, with an already percent-encoded
        // tab link as its value.
        String finishDeepLink = "&finishDeepLink=" +
                "clearmaster://" + packageName + "/tab%3Ffrom%3Dforeground_notification";

        // 页面 布局的点击事件
        Intent intent3 = getIntent("clearmaster://" + packageName + "/page?pageName=quick_clean" +
                "&from=foreground_notification&notShowSplash=1"
                + finishDeepLink);
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi3 = PendingIntent.getActivity(context, sNotificationId, intent3, PendingIntent
                .FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.notification_layout, pi3);

        // 内存加速按钮 layout 的点击事件
        Intent memoryIntent = getIntent("clearmaster://" + packageName + "/page?pageName=memory_speed" +
                "&from" +
                "=foreground_notification&notShowSplash=1" + finishDeepLink);
        memoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes id, id+1 and id+2 keep the three PendingIntents apart; with equal codes
        // FLAG_UPDATE_CURRENT would make all click targets share one intent. With id 1542 the
        // codes are 1542, 1543 and 1544.
        PendingIntent piMemory = PendingIntent.getActivity(context, sNotificationId + 1, memoryIntent,
                PendingIntent
                .FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.click_layout_1, piMemory);


        // 垃圾清理按钮 layout 的点击事件
        Intent cleanIntent = getIntent("clearmaster://" + packageName + "/page?pageName=fragment_clean" +
                "&from=foreground_notification&notShowSplash=1"
                + finishDeepLink);
        cleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent piclean = PendingIntent.getActivity(context, sNotificationId + 2, cleanIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.click_layout_2, piclean);

        return rv;
    }

}
