// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
    void setExpressRenderListener(java.lang.Object a0);
    void registerViewForInteraction(android.app.Activity a0, android.view.ViewGroup a1, java.util.ArrayList<android.view.View> a2, java.util.ArrayList<android.view.View> a3, java.util.ArrayList<java.lang.Object> a4, java.lang.Object a5, com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder a6);
    void registerViewForInteraction(android.view.ViewGroup a0, java.util.ArrayList<android.view.View> a1, java.util.ArrayList<android.view.View> a2, java.lang.Object a3);
}
