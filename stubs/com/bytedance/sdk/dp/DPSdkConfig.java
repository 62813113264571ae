// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public interface InitListener {
        void onInitComplete(boolean success);

        void onInitComplete(boolean success, String message);
    }
}
