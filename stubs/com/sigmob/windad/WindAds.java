// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad;

public class WindAds {
    public WindAds() {}
    public static java.lang.String getVersion() { return null; }
    public static com.sigmob.windad.WindAds sharedAds() { return null; }
    public void setAdult(boolean a0) {  }
    public void setPersonalizedAdvertisingOn(boolean a0) {  }
    public boolean isInit() { return false; }
    public boolean startWithOptions(android.content.Context a0, com.sigmob.windad.WindAdOptions a1) { return false; }
}
