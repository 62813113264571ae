// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationExpressRenderListener {
    void onAdClick();
    void onAdShow();
    void onRenderFail(android.view.View a0, java.lang.String a1, int a2);
    void onRenderSuccess(android.view.View a0, float a1, float a2, boolean a3);
}
