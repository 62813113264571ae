// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

import standin.AdPlaceholder;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = params -> new IDPWidget(params);

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** Nothing to fetch: start succeeds through the listener on the main looper. */
    public static void start(StartListener listener) {
        AdPlaceholder.post(() -> listener.onStartComplete(true, "success"));
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
