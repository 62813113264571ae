// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

import standin.AdPlaceholder;

/** showAD covers the activity with the "Ad" view: show, exposure, complete, reward, then close. */
public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void showAD() {
        View view = context instanceof Activity ? AdPlaceholder.overlay((Activity) context, listener::onADClick, null) : null;
        AdPlaceholder.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onReward(new HashMap<>());
            AdPlaceholder.detach(view);
            listener.onADClose();
        });
    }
}
