// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.AdPlaceholder;

/** loadAd answers with a page of placeholder items. */
public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 1;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * Ignores page, channel and refresh, never calls onAdError, and posts max(1, pageSize)
     * contentless items (pageSize 0 gives one), whereas the Baidu SDK fetches content and can
     * fail.
     */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        AdPlaceholder.post(() -> {
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < Math.max(1, pageSize); i++) {
                items.add(new IBasicCPUData() {
                });
            }
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String msg, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }
}
