// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public MediationAdEcpmInfo() {}
    public java.lang.String getEcpm() { return null; }
    public java.lang.String getSdkName() { return null; }
    public java.lang.String getSlotId() { return null; }
    public int getReqBiddingType() { return (int)1297; }
    public java.lang.String getCustomSdkName() { return null; }
}
