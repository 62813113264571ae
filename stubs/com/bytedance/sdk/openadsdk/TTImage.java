// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public TTImage() {}
    public java.lang.String getImageUrl() { return null; }
}
