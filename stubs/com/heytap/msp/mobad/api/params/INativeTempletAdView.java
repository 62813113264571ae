// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    View getAdView();

    void render();

    int getECPM();

    void setBidECPM(int ecpm);

    void notifyRankWin(int price);

    void notifyRankLoss(int reason, String winner, int price);

    void destroy();
}
