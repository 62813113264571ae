// Plain stand-in for the Pangle / GroMore ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import standin.AdPlaceholder;

/** The splash view is the closable "Ad" view: shown when attached, a click reports onAdClicked, its close mark skips, else it times out after a short time. */
public class TTSplashAd {
    private final Context context;
    private AdInteractionListener listener;
    private View view;
    private boolean ended;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return new MediationSplashManager();
    }

    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.closable(context, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            }, () -> {
                if (!ended && listener != null) {
                    ended = true;
                    listener.onAdSkip();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) {
                        listener.onAdShow(v, 0);
                    }
                    AdPlaceholder.later(() -> {
                        if (!ended && listener != null) {
                            ended = true;
                            listener.onAdTimeOver();
                        }
                    }, AdPlaceholder.SPLASH_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
