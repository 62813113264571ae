// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.ad;

public class SplashAd {
    public SplashAd() {}
    public SplashAd(android.app.Activity a0, java.lang.String a1, java.lang.Object a2, com.heytap.msp.mobad.api.params.SplashAdParams a3) {}
    public void destroyAd() {  }
}
