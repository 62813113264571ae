// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdPlaceholder;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Nothing to fetch: init succeeds through the callback on the main looper. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Set at once and never reset; fail is never called, unlike the real init.
        initSuccess = true;
        if (callback != null) {
            AdPlaceholder.post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
