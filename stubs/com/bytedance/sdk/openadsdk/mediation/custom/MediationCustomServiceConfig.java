// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    public MediationCustomServiceConfig() {}
    public java.lang.String getADNNetworkSlotId() { return null; }
}
