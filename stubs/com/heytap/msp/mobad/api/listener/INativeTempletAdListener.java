// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface INativeTempletAdListener {
    void onAdSuccess(java.util.List<com.heytap.msp.mobad.api.params.INativeTempletAdView> a0);
    void onAdFailed(com.heytap.msp.mobad.api.params.NativeAdError a0);
    void onRenderSuccess(com.heytap.msp.mobad.api.params.INativeTempletAdView a0);
    void onRenderFailed(com.heytap.msp.mobad.api.params.NativeAdError a0, com.heytap.msp.mobad.api.params.INativeTempletAdView a1);
    void onAdShow(com.heytap.msp.mobad.api.params.INativeTempletAdView a0);
    void onAdClick(com.heytap.msp.mobad.api.params.INativeTempletAdView a0);
    void onAdClose(com.heytap.msp.mobad.api.params.INativeTempletAdView a0);
    void callLoadFail(java.lang.Object a0, java.lang.Object a1);
    void callLoadFail(java.lang.Object a0, java.lang.String a1);
    void callLoadSuccess(java.util.List a0);
    void callLoadFail(java.lang.String a0, java.lang.Object a1);
}
