// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; no mediation engine runs here, so the bridge callbacks end in the base class.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
