package com.vallaria.ad.service;

import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.utils.XLog;

/**
 * Description: 前台通知服务Jobservice类
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ForegroundJobService extends JobService {


    /**
     * 启动和结束通知服务
     */
    private void startAndStopForeground() {
        // Same rule as in the other services: only API 26+ goes into the foreground here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notificationId = NotificationUtils.getNotificationId();
            try {
                startForeground(notificationId, NotificationUtils.getNotification(this.getApplicationContext()));
                // With the default id 1542 the notification is removed at once; any other id stays
                // shown.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            } catch (Exception e) {
                XLog.e("ForegroundJobService", "startAndStopForeground Exception " + e);
                // Repeated on failure so the default id leaves nothing shown.
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startAndStopForeground();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // false means the job has no pending work, so the system may finish it right away.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // false asks the system not to reschedule a stopped job.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, not only the first, since each start may come through
        // startForegroundService.
        startAndStopForeground();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        XLog.e("ForegroundJobService", "onDestroy");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Read at destroy time, so the current id is used, not the one used at start.
            final int notificationId = NotificationUtils.getNotificationId();

            // Non-default ids are reposted so the notification outlives the service.
            if (notificationId != 1542) {

                try {
                    NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                            .getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                } catch (Exception e) {
                    XLog.e("ForegroundIntentService", "notify Exception " + e);
                }


                // Reposted again after 1000 ms in case the first post was cleared during the
                // service teardown.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NotificationManager manager = (NotificationManager) AdSdkInfo.sApplication
                                    .getSystemService(NOTIFICATION_SERVICE);
                            manager.notify(notificationId, NotificationUtils.getNotification(AdSdkInfo.sApplication));
                        } catch (Exception e) {
                            XLog.e("ForegroundJobService", "notify Exception " + e);
                        }

                    }
                }, 1000);
            }
        }
    }
}
