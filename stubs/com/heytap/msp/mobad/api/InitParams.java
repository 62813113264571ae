// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api;

public class InitParams {
    public InitParams() {}
    public static class Builder {
        public Builder() {}
        public com.heytap.msp.mobad.api.InitParams.Builder setDebug(boolean a0) { return null; }
        public com.heytap.msp.mobad.api.InitParams build() { return null; }
    }
}
