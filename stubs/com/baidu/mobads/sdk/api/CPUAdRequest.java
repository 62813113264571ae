// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public CPUAdRequest() {}
    public static class Builder {
        public Builder() {}
        public void setDownloadAppConfirmPolicy(int a0) {  }
        public void setCustomUserId(java.lang.String a0) {  }
        public void setSubChannelId(java.lang.String a0) {  }
        public com.baidu.mobads.sdk.api.CPUAdRequest build() { return null; }
    }
}
