// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String positionId;

    AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * These setters ignore their values, unlike the real builder, which applies them to the ad
         * request.
         */
        public void setVideoPolicy(int policy) {
        }

        public void setNativeExpressWidth(int width) {
        }

        public void setFetchTimeout(int timeout) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
