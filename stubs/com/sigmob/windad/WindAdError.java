// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.sigmob.windad;

public class WindAdError {
    public WindAdError() {}
}
