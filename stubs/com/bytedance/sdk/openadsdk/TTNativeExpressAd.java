// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationExpressManager;

import standin.AdPlaceholder;

/** The closable "Ad" view is there from loading, as a real express ad's is; render() reports it rendered. Its close mark is the dislike, a click on it reports onAdClicked. */
public class TTNativeExpressAd {
    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context) {
        this.context = context;
        build();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    /**
     * Ignored here; the real banner rotates its ads at this interval.
     */
    public void setSlideIntervalTime(int ms) {
    }

    public MediationExpressManager getMediationManager() {
        return new MediationExpressManager();
    }

    private void build() {
        View v = AdPlaceholder.closable(context, () -> {
            if (listener != null) {
                listener.onAdClicked(view, 0);
            }
        }, () -> {
            if (dislike != null) {
                dislike.onShow();
                // Close is reported as a chosen dislike at once, with no reason dialog as the real
                // SDK shows.
                dislike.onSelected(0, "close", false);
            }
        });
        view = v;
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                attached.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdShow(attached, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
    }

    public void render() {
        View v = view;
        if (listener != null && v != null) {
            AdPlaceholder.post(() -> listener.onRenderSuccess(v, -1, -2));
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public int getImageMode() {
        return 3;
    }

    public void destroy() {
        AdPlaceholder.detach(view);
        view = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
