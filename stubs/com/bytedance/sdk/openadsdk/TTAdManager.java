// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }

    /**
     * A fixed string, not a real SDK version.
     */
    public String getSDKVersion() {
        return "standin";
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
