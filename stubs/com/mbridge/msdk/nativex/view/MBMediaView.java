// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.mbridge.msdk.out.Campaign;

import standin.AdPlaceholder;

/** Shows the "Ad" view for the campaign set on it. */
public class MBMediaView extends LinearLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
        // Every campaign shows the same placeholder, not its own media.
        removeAllViews();
        if (campaign != null) {
            addView(AdPlaceholder.view(getContext(), null), new LayoutParams(-1, -1));
        }
    }
}
