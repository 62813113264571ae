// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public static class Builder {
        public void setDownloadAppConfirmPolicy(int policy) {
        }

        public void setCustomUserId(String userId) {
        }

        public void setSubChannelId(String subChannelId) {
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
