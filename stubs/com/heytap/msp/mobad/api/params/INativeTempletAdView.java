// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

public class INativeTempletAdView {
    public INativeTempletAdView() {}
    public java.lang.Object getECPM() { return null; }
    public java.lang.Object getAdView() { return null; }
    public void notifyRankLoss(int a0, java.lang.String a1, int a2) {  }
    public void notifyRankWin(int a0) {  }
    public void setBidECPM(int a0) {  }
    public void destroy() {  }
    public void render() {  }
}
