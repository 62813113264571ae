// Plain stand-in for the Huawei HMS ads SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import standin.AdPlaceholder;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the "Ad" view for the content. */
    public void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content != null) {
            addView(AdPlaceholder.view(getContext(), null), new LayoutParams(-1, -1));
        }
    }
}
