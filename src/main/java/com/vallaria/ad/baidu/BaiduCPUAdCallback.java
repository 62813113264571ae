package com.vallaria.ad.baidu;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/**
 * Listener of Baidu content (CPU) ads.
 */
public interface BaiduCPUAdCallback {
    void onAdLoaded(List<IBasicCPUData> list);

    void onAdError(String msg, int code);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
