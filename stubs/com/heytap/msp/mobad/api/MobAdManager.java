// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api;

public class MobAdManager {
    public MobAdManager() {}
    public static com.heytap.msp.mobad.api.MobAdManager getInstance() { return null; }
    public java.lang.String getSdkVerName() { return null; }
    public void init(android.app.Application a0, java.lang.String a1, com.heytap.msp.mobad.api.InitParams a2, java.lang.Object a3) {  }
}
