// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import standin.AdPlaceholder;

/** The banner holds the closable "Ad" view; setting the listener loads it (onAdReady), attaching reports onAdShow. */
public class AdView extends RelativeLayout {
    private AdViewListener listener;
    private boolean shown;

    public AdView(Context context, String adPlaceId) {
        super(context);
        addView(AdPlaceholder.closable(context, () -> {
            if (listener != null) {
                listener.onAdClick(new JSONObject());
            }
        }, () -> {
            AdPlaceholder.detach(this);
            if (listener != null) {
                listener.onAdClose(new JSONObject());
            }
        }), new LayoutParams(-1, -1));
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        AdPlaceholder.post(() -> {
            listener.onAdReady(this);
            if (isAttachedToWindow()) {
                show();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show();
    }

    private void show() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }
}
