// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationConfig {
    com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    org.json.JSONObject getCustomLocalConfig();
    java.lang.String wxAppId();
    boolean isOpenAdnTest();
    java.util.Map<java.lang.String,java.lang.Object> getLocalExtra();
    boolean isSupportH265();
    boolean isSupportSplashZoomout();
    boolean isWxInstalled();
    boolean getHttps();
    java.lang.String getOpensdkVer();
    java.lang.String getPublisherDid();
}
