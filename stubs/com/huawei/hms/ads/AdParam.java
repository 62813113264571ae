// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads;

public class AdParam {
    public AdParam() {}
    public static class Builder {
        public Builder() {}
        public com.huawei.hms.ads.AdParam build() { return null; }
    }
}
