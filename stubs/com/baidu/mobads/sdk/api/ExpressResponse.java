// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public class ExpressResponse {
    public ExpressResponse() {}
    public java.lang.String getECPMLevel() { return null; }
    public void setInteractionListener(java.lang.Object a0) {  }
    public void render() {  }
    public android.view.View getExpressAdView() { return null; }
    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(android.view.View a0, java.lang.String a1, int a2);
        void onAdRenderSuccess(android.view.View a0, float a1, float a2);
        void onAdUnionClick();
    }
}
