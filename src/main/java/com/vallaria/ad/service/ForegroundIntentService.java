package com.vallaria.ad.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.utils.XLog;

/**
 * Description: 前台通知服务Service类
 */

public class ForegroundIntentService extends IntentService {



    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public ForegroundIntentService(String name) {
        // The name only labels the worker thread that runs onHandleIntent.
        super(name);
    }

    /**
     * 启动和结束通知服务
     */
    private void startAndStopForeground() {
        // Only API 26+ is handled, since startForegroundService there requires startForeground
        // soon after the service starts; older versions never post anything here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notificationId = NotificationUtils.getNotificationId();
            try {
                startForeground(notificationId, NotificationUtils.getNotification(this.getApplicationContext()));
                // 1542 is the default id, so by default the notification is dropped right away and
                // the service stays in the foreground only for this moment.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            } catch (Exception e) {
                XLog.e("ForegroundIntentService", "startAndStopForeground Exception " + e);
                // The same check repeats on failure so the default id never leaves a foreground
                // notification behind.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Called in onCreate as well as onStartCommand so startForeground runs before any later
        // work.
        startAndStopForeground();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        startAndStopForeground();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.e("ForegroundIntentService", "onDestroy");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The id is read again at this point, so a change made while the service ran decides
            // what gets reposted.
            final int notificationId = NotificationUtils.getNotificationId();

            // For any id but the default, the notification is posted again because stopping the
            // service removes its foreground notification.
            if (notificationId != 1542) {
                try {
                    NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                            .getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                } catch (Exception e) {
                    XLog.e("ForegroundIntentService", "notify Exception " + e);
                }

                // A second post one second later restores the notification if the teardown removed
                // it after the first post.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                                    .getSystemService(NOTIFICATION_SERVICE);
                            manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                        } catch (Exception e) {
                            XLog.e("ForegroundIntentService", "notify Exception " + e);
                        }
                    }
                }, 1000);
            }
        }
    }
}
