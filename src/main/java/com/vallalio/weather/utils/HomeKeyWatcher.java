/*
 * Turns the system broadcast sent when system dialogs close into home-key and recent-apps
 * callbacks. setHomeKeyListener stores the listener and creates the receiver, and register then
 * subscribes that receiver on the given context. register therefore does nothing unless a listener
 * was set first.
 */
package com.vallalio.weather.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home键广播接收
 */
public class HomeKeyWatcher {

    private Context context;
    private IntentFilter intentFilter;
    private HomeKeyReceiver homeKeyReceiver;
    private HomeKeyListener homeKeyListener;

    public interface HomeKeyListener {

        void onRecentAppsPressed();
        void onHomeKeyPressed();
    }

    public HomeKeyWatcher(Context context) {
        this.context = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setHomeKeyListener(HomeKeyListener listener) {
        this.homeKeyListener = listener;
        this.homeKeyReceiver = new HomeKeyReceiver();
    }

    public void register() {
        if (this.homeKeyReceiver != null) {
            this.context.registerReceiver(this.homeKeyReceiver, this.intentFilter);
        }
    }

    class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The reason extra tells the cases apart: "homekey" goes to onHomeKeyPressed and
                // "recentapps" to onRecentAppsPressed; other or missing reasons are ignored.
                String reason = intent.getStringExtra("reason");
                if (reason != null && homeKeyListener != null) {
                    if (reason.equals("homekey")) {
                        // Home键
                        homeKeyListener.onHomeKeyPressed();
                    } else if(reason.equals("recentapps")) {
                        // 长按Home键
                        homeKeyListener.onRecentAppsPressed();
                    }
                }
            }
        }
    }
}
