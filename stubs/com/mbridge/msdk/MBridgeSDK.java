// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk;

import android.app.Application;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import standin.AdPlaceholder;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /** Nothing to fetch: init succeeds through the listener on the main looper. */
    public void init(Map<String, String> config, Application application, SDKInitStatusListener listener) {
        // The config map and application are ignored, and init never fails here.
        if (listener != null) {
            AdPlaceholder.post(listener::onInitSuccess);
        }
    }
}
