// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    public MediationConfigUserInfoForSegment() {}
    public void setChannel(java.lang.String a0) {  }
    public void setSubChannel(java.lang.String a0) {  }
}
