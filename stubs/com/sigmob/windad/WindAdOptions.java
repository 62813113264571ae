// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions() {}
    public WindAdOptions(java.lang.String a0, java.lang.String a1) {}
    public com.sigmob.windad.WindAdOptions setCustomController(java.lang.Object a0) { return null; }
}
