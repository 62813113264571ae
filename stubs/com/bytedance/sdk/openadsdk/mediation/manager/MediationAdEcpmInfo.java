// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The placeholder ad earns nothing: eCPM "0" from the stand-in network. */
public class MediationAdEcpmInfo {
    public String getEcpm() {
        return "0";
    }

    /**
     * The SDK names the network that served the shown ad, whereas this name is fixed.
     */
    public String getSdkName() {
        return "standin";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }
}
