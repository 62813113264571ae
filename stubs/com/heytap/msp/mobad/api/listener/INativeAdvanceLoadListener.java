// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceLoadListener {
    void onAdSuccess(java.util.List<com.heytap.msp.mobad.api.params.INativeAdvanceData> a0);
    void onAdFailed(int a0, String a1);
}
