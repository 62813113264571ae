// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/** Holds the closable "Ad" view: shown when attached, a click reports onAdClick, its close mark onAdClose. */
public class VivoNativeExpressView extends FrameLayout {
    private UnifiedVivoNativeExpressAdListener listener;
    private boolean shown;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        addView(AdPlaceholder.closable(context, () -> {
            if (this.listener != null) {
                this.listener.onAdClick(this);
            }
        }, () -> {
            AdPlaceholder.detach(this);
            if (this.listener != null) {
                this.listener.onAdClose(this);
            }
        }), new LayoutParams(-1, -2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public int getPrice() {
        return 0;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
