// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onFailed(String a0);
    void onSuccess();
}
