// Plain stand-in for the Tencent GDT ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.qq.e.ads.nativ;

import android.content.Context;

import android.widget.FrameLayout;

import standin.AdPlaceholder;

/** Holds the closable "Ad" view: click, close and the exposure on attach go to the NativeExpressADListener. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdPlaceholder.closable(context, () -> {
            listener.onADClicked(this);
            listener.onADLeftApplication(this);
        }, () -> {
            AdPlaceholder.detach(this);
            listener.onADClosed(this);
        }), new LayoutParams(-1, -2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        AdPlaceholder.detach(this);
    }
}
