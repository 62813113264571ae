// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.manager;

public interface VInitCallback {
    void failed(com.vivo.mobilead.unified.base.VivoAdError a0);
    void suceess();
}
