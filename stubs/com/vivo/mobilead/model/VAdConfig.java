// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.model;

public class VAdConfig {
    public VAdConfig() {}
    public static class Builder {
        public Builder() {}
        public com.vivo.mobilead.model.VAdConfig.Builder setMediaId(java.lang.String a0) { return null; }
        public com.vivo.mobilead.model.VAdConfig.Builder setDebug(boolean a0) { return null; }
        public com.vivo.mobilead.model.VAdConfig.Builder setCustomController(java.lang.Object a0) { return null; }
        public com.vivo.mobilead.model.VAdConfig build() { return null; }
    }
}
