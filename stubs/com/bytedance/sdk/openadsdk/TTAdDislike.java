// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public TTAdDislike() {}
    public interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int a0, java.lang.String a1, boolean a2);
        void onCancel();
    }
}
