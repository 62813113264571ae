// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    public SplashAdParams() {}
    public static class Builder {
        public Builder() {}
        public com.heytap.msp.mobad.api.params.SplashAdParams.Builder setFetchTimeout(int a0) { return null; }
        public com.heytap.msp.mobad.api.params.SplashAdParams.Builder setTitle(java.lang.Object a0) { return null; }
    }
}
