// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk.mediation.init;

/** The user segment the app reports; the placeholder ads are not targeted, so it is only kept. */
public class MediationConfigUserInfoForSegment {
    private String channel;
    private String subChannel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }
}
