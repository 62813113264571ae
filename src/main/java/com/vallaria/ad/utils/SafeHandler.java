package com.vallaria.ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler whose messages go to a callback; a callback that throws is logged and does
 * not bring the app down.
 */
public class SafeHandler extends Handler {
    private final Handler.Callback mCallback;

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (mCallback != null) {
                mCallback.handleMessage(msg);
            }
        } catch (Exception e) {
            XLog.e("SafeHandler", "handleMessage " + e);
        }
    }
}
