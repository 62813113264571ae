// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public RequestParameters() {}
    public static class Builder {
        public Builder() {}
        public com.baidu.mobads.sdk.api.RequestParameters.Builder downloadAppConfirmPolicy(int a0) { return null; }
        public com.baidu.mobads.sdk.api.RequestParameters build() { return null; }
    }
}
