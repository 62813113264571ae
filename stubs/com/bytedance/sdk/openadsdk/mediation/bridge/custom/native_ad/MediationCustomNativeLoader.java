// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

public class MediationCustomNativeLoader {
    public MediationCustomNativeLoader() {}
    public void load(android.content.Context a0, com.bytedance.sdk.openadsdk.AdSlot a1, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig a2) {  }
    public void receiveBidResult(boolean a0, double a1, int a2, java.util.Map<java.lang.String,java.lang.Object> a3) {  }
    public int getBiddingType() { return (int)1296; }
    public void callLoadFail(java.lang.Object a0, java.lang.String a1) {  }
    public void callLoadFail(int a0, java.lang.String a1) {  }
    public boolean isExpressRender() { return false; }
    public void callLoadFail(java.lang.String a0, java.lang.String a1) {  }
}
