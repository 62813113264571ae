// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

import standin.AdPlaceholder;

/** preLoad answers onLoadSuccessed; show puts the closable "Ad" view in the container: a click reports onAdClicked, its close mark dismisses (skip), else it dismisses after a short time. */
public class MBSplashHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean dismissed;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long timeout) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        AdPlaceholder.post(() -> {
            if (loadListener != null) {
                loadListener.onLoadSuccessed(ids, 1);
            }
        });
    }

    public void show(ViewGroup container) {
        AdPlaceholder.showIn(container, AdPlaceholder.closable(activity, () -> {
            if (showListener != null) {
                showListener.onAdClicked(ids);
            }
        }, () -> dismiss(1)));
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
            showListener.onAdTick(ids, AdPlaceholder.SPLASH_MS);
        }
        AdPlaceholder.later(() -> dismiss(2), AdPlaceholder.SPLASH_MS);
    }

    private void dismiss(int type) {
        if (!dismissed) {
            dismissed = true;
            if (showListener != null) {
                showListener.onDismiss(ids, type);
            }
        }
    }
}
