// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

/** A self-rendered native ad; nothing in the project loads one here. */
public interface INativeAdvanceData {
}
