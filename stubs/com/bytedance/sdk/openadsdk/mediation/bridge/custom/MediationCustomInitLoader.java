// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; no mediation engine runs here, so the bridge callbacks end in the base class.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

/** Base of a custom network's initializer: the app's subclass reports callInitSuccess. */
public abstract class MediationCustomInitLoader {
    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra);

    public void callInitSuccess() {
    }
}
