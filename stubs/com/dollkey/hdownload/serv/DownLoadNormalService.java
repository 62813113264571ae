// Stand-in for an in-house APK download service (com.dollkey.hdownload; an ad download and install engine, not available here): a plain Service that downloads and installs nothing and stops at once.
package com.dollkey.hdownload.serv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownLoadNormalService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
