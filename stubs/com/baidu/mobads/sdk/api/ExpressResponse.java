// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/** render() builds the "Ad" view: rendered, exposed when attached, a click reports onAdClick. */
public class ExpressResponse {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public String getECPMLevel() {
        return "";
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls onAdRenderFail: it always builds the placeholder view and posts
     * onAdRenderSuccess, unlike the Baidu SDK, whose rendering can fail.
     */
    public void render() {
        view = AdPlaceholder.view(context, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        View rendered = view;
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(rendered, -1, -2);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
