// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

public class NativeAdSize {
    public static class Builder {
        /**
         * Drops the width here; the HeyTap builder keeps it.
         */
        public Builder setWidthInDp(int width) {
            return this;
        }

        public NativeAdSize build() {
            return new NativeAdSize();
        }
    }
}
