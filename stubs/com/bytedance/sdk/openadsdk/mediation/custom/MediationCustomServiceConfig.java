// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; no mediation engine runs here, so the bridge callbacks end in the base class.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;

    public MediationCustomServiceConfig(String slotId) {
        this.slotId = slotId;
    }

    public String getADNNetworkSlotId() {
        return slotId;
    }
}
