// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;

import android.widget.FrameLayout;

import standin.AdPlaceholder;

/** The banner holds the closable "Ad" view: loadAD reports onADReceive, attaching reports the exposure. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Never reports onNoAD here, unlike GDT, which calls it when no ad is returned.
     */
    public void loadAD() {
        AdPlaceholder.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.closable(getContext(), () -> {
                listener.onADClicked();
                listener.onADLeftApplication();
            }, () -> {
                AdPlaceholder.detach(this);
                listener.onADClosed();
            }), new LayoutParams(-1, -1));
            exposed = false;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            expose();
        }
    }

    private void expose() {
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        removeAllViews();
    }
}
