// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

public class MediationCustomInitLoader {
    public MediationCustomInitLoader() {}
    public java.lang.String getNetworkSdkVersion() { return null; }
    public void initializeADN(android.content.Context a0, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig a1, java.util.Map<java.lang.String,java.lang.Object> a2) {  }
}
