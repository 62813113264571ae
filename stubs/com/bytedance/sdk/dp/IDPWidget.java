// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public class IDPWidget {
    private final DrawFragment fragment;

    IDPWidget(DPWidgetDrawParams params) {
        fragment = new DrawFragment();
        fragment.params = params;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
