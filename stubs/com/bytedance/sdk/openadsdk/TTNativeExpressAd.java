// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public TTNativeExpressAd() {}
    public void destroy() {  }
    public void setDislikeCallback(android.app.Activity a0, java.lang.Object a1) {  }
    public void setSlideIntervalTime(int a0) {  }
    public void setExpressInteractionListener(java.lang.Object a0) {  }
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationExpressManager getMediationManager() { return null; }
    public android.view.View getExpressAdView() { return null; }
    public void render() {  }
    public int getImageMode() { return (int)1300; }
    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View a0, int a1);
        void onAdShow(android.view.View a0, int a1);
        void onRenderFail(android.view.View a0, java.lang.String a1, int a2);
        void onRenderSuccess(android.view.View a0, float a1, float a2);
    }
}
