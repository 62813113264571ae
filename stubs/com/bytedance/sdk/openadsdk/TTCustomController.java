// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUseWifiState();
    String getAndroidId();
    com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig getMediationPrivacyConfig();
    boolean alist();
    boolean isCanUseWriteExternal();
    boolean isCanUsePhoneState();
    boolean isCanUseLocation();
    boolean isCanUseAndroidId();
    boolean isCanUsePermissionRecordAudio();
}
