package com.vallaria.ad.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.utils.XLog;

/**
 * Description: 前台通知服务Service类
 */

public class ForegroundService extends Service {

    /**
     * 启动和结束通知服务
     */
    private void startAndStopForeground() {
        // Foreground start only on API 26+, where a service launched by startForegroundService
        // must call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notificationId = NotificationUtils.getNotificationId();
            try {
                startForeground(notificationId, NotificationUtils.getNotification(this.getApplicationContext()));
                // The default id 1542 means the notification is shown only briefly and then
                // removed.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            } catch (Exception e) {
                XLog.e("ForegroundService", "startAndStopForeground Exception " + e);
                // Same clean-up when startForeground throws, so the default id never stays shown.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate too, so startForeground happens as early as the service allows.
        startAndStopForeground();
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
        XLog.e("ForegroundService", "onDestroy");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final int notificationId = NotificationUtils.getNotificationId();

            // Only a non-default id is kept visible after this service ends.
            if (notificationId != 1542) {
                try {
                    NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                            .getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                } catch (Exception e) {
                    XLog.e("ForegroundIntentService", "notify Exception " + e);
                }


                // Posted once now and again after one second so it remains after the service has
                // been destroyed.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                                    .getSystemService(NOTIFICATION_SERVICE);
                            manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                        } catch (Exception e) {
                            XLog.e("ForegroundService", "notify Exception " + e);
                        }

                    }
                }, 1000);
            }
        }
    }
}
