// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public RewardVideoAdParams() {}
    public static class Builder {
        public Builder() {}
        public com.heytap.msp.mobad.api.params.RewardVideoAdParams build() { return null; }
    }
}
