// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig {
    public MediationPrivacyConfig() {}
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return false; }
}
