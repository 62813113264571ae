// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.manager;

public class VivoAdManager {
    public VivoAdManager() {}
    public static com.vivo.mobilead.manager.VivoAdManager getInstance() { return null; }
    public void init(android.app.Application a0, com.vivo.mobilead.model.VAdConfig a1, java.lang.Object a2) {  }
}
