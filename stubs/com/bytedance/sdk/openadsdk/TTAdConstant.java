// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public TTAdConstant() {}
    public static class RitScenes {
        public RitScenes() {}
        public static com.bytedance.sdk.openadsdk.TTAdConstant.RitScenes GAME_GIFT_BONUS;
    }
}
