// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.openalliance.ad.inter;

public class HiAd {
    public HiAd() {}
    public static com.huawei.openalliance.ad.inter.HiAd getInstance(android.app.Application a0) { return null; }
    public void enableUserInfo(boolean a0) {  }
    public void initLog(boolean a0, int a1) {  }
}
