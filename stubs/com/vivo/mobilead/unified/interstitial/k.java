// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.interstitial;

/** Video interstitial wrapper; O is the ad part it shows (the app writes its activity too). */
public class k extends a {
    final a O = new a();
}
