// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdPlaceholder;

/** load answers with ad_num placeholder campaigns; registered views report clicks, registering the impression. */
public class MBNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The tracking listener is dropped, so none of its download or redirection callbacks ever
     * fire, unlike the Mintegral handler.
     */
    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
    }

    public void load() {
        Object num = properties == null ? null : properties.get("ad_num");
        int count = num instanceof Integer ? Math.max(1, (Integer) num) : 1;
        AdPlaceholder.post(() -> {
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                campaigns.add(new Campaign());
            }
            if (listener != null) {
                listener.onAdLoaded(campaigns, 0);
            }
        });
    }

    public void registerView(ViewGroup view, List<View> clickViews, Campaign campaign) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (listener != null) {
                        listener.onAdClick(campaign);
                    }
                });
            }
        }
        if (listener != null) {
            AdPlaceholder.post(() -> listener.onLoggingImpression(0));
        }
    }

    public void release() {
        listener = null;
    }
}
