// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public AdParams() {}
    public static class Builder {
        public Builder() {}
        public Builder(java.lang.String a0) {}
        public void setVideoPolicy(int a0) {  }
        public void setNativeExpressWidth(java.lang.Object a0) {  }
        public com.vivo.mobilead.unified.base.AdParams build() { return null; }
        public void setFetchTimeout(int a0) {  }
        public void setSplashOrientation(int a0) {  }
    }
}
