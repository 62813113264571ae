// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; starts report success; widgets show a placeholder "Ad" view.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public DPSdkConfig() {}
    public interface InitListener {
        void onInitComplete(boolean a0, java.lang.String a1);
        void onInitComplete(boolean a0);
    }
}
