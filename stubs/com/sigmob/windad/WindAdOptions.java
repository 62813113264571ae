// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey) {
    }

    public WindAdOptions setCustomController(WindCustomController controller) {
        return this;
    }
}
