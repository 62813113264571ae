// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class NativeCPUManager {
    public NativeCPUManager() {}
    public NativeCPUManager(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {}
    public void setPageSize(int a0) {  }
    public void setRequestParameter(java.lang.Object a0) {  }
    public void setRequestTimeoutMillis(int a0) {  }
    public void loadAd(int a0, int a1, boolean a2) {  }
    public void setRequestParameter(com.baidu.mobads.sdk.api.CPUAdRequest a0) {  }
    public interface CPUAdListener {
        void onAdLoaded(java.util.List<com.baidu.mobads.sdk.api.IBasicCPUData> a0);
        void onAdError(java.lang.String a0, int a1);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpCustomEventCallBack(java.util.HashMap<java.lang.String,java.lang.Object> a0, com.baidu.mobads.sdk.api.NativeCPUManager.DataPostBackListener a1);
        void onDisLikeAdClick(int a0, java.lang.String a1);
        void onExitLp();
    }
    public static class DataPostBackListener {
        public DataPostBackListener() {}
    }
}
