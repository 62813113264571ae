// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    int adOffset;
    int titleTopMargin;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        adOffset = offset;
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int margin) {
        titleTopMargin = margin;
        return this;
    }

    /**
     * Stored only: no close control is drawn or clicked here, unlike the real draw widget.
     */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
