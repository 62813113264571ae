// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onDownloadActive(long a0, long a1, String a2, String a3);
    void onDownloadFailed(long a0, long a1, String a2, String a3);
    void onDownloadFinished(long a0, String a1, String a2);
    void onDownloadPaused(long a0, long a1, String a2, String a3);
    void onIdle();
    void onInstalled(String a0, String a1);
}
