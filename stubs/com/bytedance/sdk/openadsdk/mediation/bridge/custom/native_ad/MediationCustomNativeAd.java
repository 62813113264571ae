// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

public class MediationCustomNativeAd {
    public MediationCustomNativeAd() {}
    public android.view.View getExpressView() { return null; }
    public void onDestroy() {  }
    public void render() {  }
}
