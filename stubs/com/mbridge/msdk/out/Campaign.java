// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class Campaign {
    public Campaign() {}
    public java.lang.String getAppName() { return null; }
    public java.lang.String getAppDesc() { return null; }
    public java.lang.String getImageUrl() { return null; }
    public java.lang.String getIconUrl() { return null; }
}
