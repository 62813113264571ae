// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }

    /**
     * Fixed to false here, whereas the SDK reports whether the loaded native ad renders as a
     * template.
     */
    public boolean isExpress() {
        return false;
    }
}
