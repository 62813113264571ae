// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

import standin.AdPlaceholder;

/** The ad view group holds the closable "Ad" view: impression when attached, a click reports onClick, its close mark onClose. */
public class MBNativeAdvancedHandler {
    private final MBridgeIds ids;
    private final FrameLayout adView;
    private NativeAdvancedAdListener listener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.adView = new FrameLayout(activity);
        adView.addView(AdPlaceholder.closable(activity, () -> {
            if (listener != null) {
                listener.onClick(ids);
                listener.onLeaveApp(ids);
            }
        }, () -> {
            AdPlaceholder.detach(adView);
            if (listener != null) {
                listener.onClose(ids);
            }
        }), new FrameLayout.LayoutParams(-1, -1));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onLogImpression(ids);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeViewSize(int width, int height) {
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Close button, mute, loop and style settings are ignored here, while the Mintegral handler
     * applies them to the ad it renders.
     */
    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int state) {
    }

    public void setViewElementStyle(JSONObject style) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onLoadSuccessed(ids);
            }
        });
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void release() {
        listener = null;
        AdPlaceholder.detach(adView);
    }
}
