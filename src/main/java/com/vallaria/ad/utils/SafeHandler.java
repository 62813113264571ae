/*
 * Always bound to the main looper, so its messages run on the UI thread whichever thread creates
 * it.
 */
package com.vallaria.ad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler whose messages go to the given callback.
 */
public class SafeHandler extends Handler {
    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
