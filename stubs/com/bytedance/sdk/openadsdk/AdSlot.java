// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public AdSlot() {}
    public com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot getMediationAdSlot() { return null; }
    public int getImgAcceptedWidth() { return (int)1303; }
    public int getImgAcceptedHeight() { return (int)1304; }
    public static class Builder {
        public Builder() {}
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setCodeId(java.lang.String a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setSupportDeepLink(boolean a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setAdCount(int a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setImageAcceptedSize(int a0, int a1) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setUserID(java.lang.String a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setExpressViewAcceptedSize(java.lang.Object a0, java.lang.Object a1) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setExpressViewAcceptedSize(java.lang.Object a0, int a1) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setOrientation(int a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setMediationAdSlot(com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot a0) { return null; }
        public com.bytedance.sdk.openadsdk.AdSlot build() { return null; }
    }
}
