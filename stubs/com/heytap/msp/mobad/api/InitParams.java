// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api;

public class InitParams {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            // The flag is dropped here, whereas the SDK's builder carries it into the init
            // parameters.
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
