// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

/** The part of an interstitial that is shown on activity y (the app writes y through reflection). */
public class a {
    Activity y;
}
