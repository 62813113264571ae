// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public MediationAdSlot() {}
    public java.util.Map<java.lang.String,java.lang.Object> getExtraObject() { return null; }
    public static class Builder {
        public Builder() {}
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setExtraObject(java.lang.String a0, long a1) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setSplashPreLoad(boolean a0) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setBidNotify(boolean a0) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setExtraObject(java.lang.String a0, int a1) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setExtraObject(java.lang.String a0, java.lang.String a1) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setUseSurfaceView(boolean a0) { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot build() { return null; }
        public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.Builder setExtraObject(java.lang.String a0, java.lang.Object a1) { return null; }
    }
}
