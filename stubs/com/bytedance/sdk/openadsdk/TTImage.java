// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
