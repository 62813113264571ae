// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationConfig {
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    org.json.JSONObject getCustomLocalConfig();
    String wxAppId();
    boolean isOpenAdnTest();
    java.util.Map<String,Object> getLocalExtra();
    boolean isSupportH265();
    boolean isSupportSplashZoomout();
    boolean isWxInstalled();
    boolean getHttps();
    String getOpensdkVer();
    String getPublisherDid();
}
